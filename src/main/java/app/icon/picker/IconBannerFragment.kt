/*
 * Shows the icon editor's action banner and routes each tap to a `ShortcutClickListener` or
 * `IconBindingAction` by numeric code. The selected icon and label state come from an
 * `IconEditorViewModel` held at activity scope. `onCreateView` must run first, because every later
 * step reads `binding`. `onViewCreated` then reads the `CreateBean` argument, registers
 * storage-permission callbacks on an activity-scoped `PermissionRequestViewModel`, wires the
 * buttons and calls `setupContent`. `onResume` publishes where the icon sits on screen. A result
 * for permission request code 0 either retries the save or opens the app's settings page.
 */
package app.icon.picker

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import any.box.c.R
import any.box.c.databinding.FragmentIconBannerBinding
import app.dialog.MenuTintFragment
import app.shortcut.ApplyIconActivity
import bean.CreateBean
import any.icon.app.AppHooks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.launch
import permissionrequest.PermissionObserver
import permissionrequest.PermissionRequestViewModel
import toast.ToastHelper
import java.lang.ref.WeakReference

class IconBannerFragment : MenuTintFragment() {

    /**
     * Assigned in `onCreateView`; reading it before then throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: FragmentIconBannerBinding
    lateinit var iconModel: IconEditorViewModel
    lateinit var createBean: CreateBean
    /**
     * Built on first access, so it needs an attached context. Back presses cannot close it, so it
     * is dismissed in code, by `showProgressAndInvoke` or `onStop`.
     */
    private val progressDialog by lazy {
        AlertDialog.Builder(requireContext())
            .setView(R.layout.dialog_progress)
            .setCancelable(false)
            .create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentIconBannerBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Register the storage-permission callbacks, keyed by the sorted permission list
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Nothing is shown when a rationale is due.
        val onRationale: () -> Unit = {}
        val onDenied: () -> Unit = {
            ToastHelper.show(R.string.allow_us_permissions_storage)
        }
        val onGranted: () -> Unit = {
            lifecycleScope.launch {
                SaveIconRetry(this@IconBannerFragment).run()
            }
        }
        val activity = requireActivity()
        val permissionModel = ViewModelProvider(activity)[PermissionRequestViewModel::class.java]
        // Sorting makes the key independent of array order; for this single permission it is
        // "[android.permission.WRITE_EXTERNAL_STORAGE]".
        val key = permissions.sortedArray().contentToString()
        // The observer gets the callbacks only through weak references.
        val grantedRef = WeakReference(onGranted)
        val rationaleRef = WeakReference(onRationale)
        val deniedRef = WeakReference(onDenied)
        val requests = permissionModel.requests
        // The map is created only when absent, so entries already added by other requesters on the
        // same activity are kept.
        if (requests.value == null) {
            requests.value = LinkedHashMap()
        }
        // Observed with the activity as owner, so the callbacks stay registered past this
        // fragment's view lifetime.
        requests.observe(activity, PermissionObserver(key, grantedRef, rationaleRef, deniedRef))
        // On Android 13 and above the download button is hidden, though its listener is still set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.download.visibility = GONE
        }
        binding.download.setOnClickListener {
            ShortcutClickListener(this, 6).onClick(it)
        }
        // The bottom padding matches the system bar inset, so the frame's content sits above the
        // navigation bar. The insets are returned unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.applyFrame) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(bottom = bars.bottom)
            insets
        }
        iconModel =
            ViewModelProvider(requireActivity())[IconEditorViewModel::class.java]
        // Throws `NullPointerException` if the fragment was created without a `CreateBean` under
        // "key".
        createBean = requireArguments().getParcelable<CreateBean>("key")!!
        // Red tint at 60% alpha.
        ImageViewCompat.setImageTintList(binding.help, ColorStateList.valueOf(0xFFFF0000.toInt()))
        binding.help.alpha = 0.6F
        binding.help.setOnClickListener {
            ShortcutClickListener(this, 0).onClick(it)
        }
        // Tied to `viewLifecycleOwner`, so updates stop once the view is destroyed.
        iconModel.iconChanged.observe(viewLifecycleOwner) {
            IconBindingAction(this, 0).invoke(it)
        }
        binding.labelEnable.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView!!.isPressed) {
                iconModel.showLabel.postValue(isChecked)
            }
        }
        binding.labelEdit.setOnClickListener {
            ShortcutClickListener(this, 1).onClick(it)
        }
        binding.ref.setOnClickListener {
            ShortcutClickListener(this, 2).onClick(it)
        }
        if (requireActivity() is ApplyIconActivity) {
            binding.addToHomeText.text = getString(R.string.apply)
        }
        // Offered only on API 26+, when the launcher supports widget pinning, and outside
        // `ApplyIconActivity`; otherwise the option is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            AppWidgetManager.getInstance(requireContext()).isRequestPinAppWidgetSupported &&
            requireActivity() !is ApplyIconActivity) {
            binding.optionWidget.setOnClickListener {
                ShortcutClickListener(this, 3).onClick(it)
                // `pinRequested` is a static flag, so it stays true across fragment instances
                // until something resets it.
                pinRequested = true
            }
        } else {
            binding.optionWidget.visibility = GONE
        }
        binding.addToHome.setOnClickListener {
            lifecycleScope.launch {
                AddShortcutSuspend(this@IconBannerFragment).run()
            }
        }
        binding.removeWatermark.setOnClickListener {
            lifecycleScope.launch {
                showProgressAndInvoke()
            }
        }
        // In the apply flow both watermark controls are hidden.
        val isApply = requireActivity() is ApplyIconActivity
        binding.watermark.isVisible = !isApply
        binding.watermark.setOnClickListener(ShortcutClickListener(this, 5))
        binding.removeWatermark.isVisible = !isApply

        setupContent()
    }

    // Runs the pending callback while the progress dialog is shown
    suspend fun showProgressAndInvoke() {
        // Without a hook nothing happens and no dialog appears.
        if (AppHooks.beforeCreate == null) {
            return
        }
        AlertDialog.Builder(requireContext())
        layoutInflater.inflate(R.layout.dialog_progress, null)
        progressDialog.show()
        AppHooks.beforeCreate?.invoke(requireActivity())
        // `onStop` may already have dismissed the dialog while the hook ran.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // `getLocationInWindow` gives the top-left corner; adding the height turns it into
        // bottom-left. For example, top-left (40, 300) with height 96 publishes [40, 396].
        iconModel.iconBottomLeft.postValue(IntArray(2).also {
            binding.iconView.getLocationInWindow(it)
        }.also {
            it[1] += binding.iconView.height
        })
    }

    override fun onStop() {
        super.onStop()
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    fun setupContent() {
        // Any non-zero value enables the ref button. When no remote or default value exists,
        // `getLong` returns 0, so the button stays disabled.
        FirebaseRemoteConfig.getInstance().getLong("create_shortcut_ref").toInt().let {
            binding.ref.isEnabled = it != 0
        }
        binding.textLabel.run {
            text = createBean.label
            requestLayout()
        }
        // Uses the same `IconBindingAction` code 0 as the `iconChanged` observer, so the initial
        // draw and later changes bind alike.
        iconModel.updateIcon(IconBindingAction(this, 0))
    }

    companion object {
        @JvmField var pinRequested = false
        // Set false each time the editor view is created.
        @JvmField var shown = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request codes other than 0 are ignored after the superclass call.
        when (requestCode) {
            0 -> {
                // An empty result, as from an interrupted request, counts as not granted.
                if (grantResults.isNotEmpty() &&
                    grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                ) {
                    lifecycleScope.launch {
                        SaveIconRetry(this@IconBannerFragment).run()
                    }
                    return
                }
                // Checks `StoragePermissions.permissions` instead of the array in `onViewCreated`.
                // If any is still missing, it shows a toast and opens this app's details page
                // through a "package:" URI built from its package name.
                if (!StoragePermissions.permissions.all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
                    ToastHelper.show(R.string.allow_us_permissions_storage)
                    requireContext().startActivity(
                        Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data = Uri.fromParts("package",
                                requireContext().packageName,
                                null)
                        }
                    )
                }
            }
        }
    }


}
