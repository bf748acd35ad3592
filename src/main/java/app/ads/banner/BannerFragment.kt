/*
 * Shows an app list in a grid or list next to a Compose navigation host, and loads a collapsible
 * adaptive AdMob banner once ad consent allows it. onCreateView inflates the layout and builds the
 * binding, which onViewCreated and loadBannerAd both read, so it must run first. onViewCreated
 * sets insets, the layout manager, the adapter, menu observers and the Compose content. onStart
 * asks for consent and loads the banner, while the options menu opens an info dialog or the
 * billing dialog.
 */
package app.ads.banner

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads2.AdState
import app.ads2.BillingManager
import app.binding.BannerBinding
import app.consent.AdsController
import app.dialog.MenuTintFragment
import app.info.InfoDialogFragment
import app.ui.applyInsets
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import util.CommonUtils
import com.google.android.material.appbar.AppBarLayout
import analytics.AnalyticsLogger
import any.icon.R
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BannerFragment : MenuTintFragment() {
    /**
     * Assigned only in onCreateView; reading it earlier throws, and inside loadBannerAd that error
     * is swallowed by its catch.
     */
    lateinit var binding: BannerBinding
    val viewModel: SearchViewModel by viewModels()

    var adapter: AppListAdapter? = null
    @JvmField var consent: Job? = null
    @JvmField var adManager: Job? = null

    companion object {
        @JvmStatic
        fun adSizeFor(activity: FragmentActivity): AdSize {
            val dm = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(dm)
            val adWidth = (dm.widthPixels / dm.density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
        }
    }

    /**
     * Every failure, including a failed require (fragment detached, no activity or context, or
     * AdState.shouldShowAds false), is caught and ends the call silently with no banner.
     */
    fun loadBannerAd() {
        try {
            require(isAdded)
            require(activity != null)
            require(context != null)
            require(AdState.shouldShowAds())

            // Pads the ad container on the left, top and right from the insets and leaves the
            // bottom at zero.
            binding.adContainer.applyInsets { v, insets ->
                v.setPadding(insets.left, insets.top, insets.right, 0)
                insets.consume()
            }

            // Build the collapsible request
            val extras = Bundle().apply {
                // These extras ask AdMob for a banner that collapses toward the bottom, with a new
                // random request id on each call.
                putString("collapsible", "bottom")
                putString("collapsible_request_id", UUID.randomUUID().toString())
            }

            val request = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()

            // Adaptive anchored banner
            val adView = AdView(requireContext()).apply {
                setAdSize(adSizeFor(requireActivity()))
                adUnitId = "ca-app-pub-0000000000000000/0000000000"
                loadAd(request)
            }

            binding.adContainer.apply {
                // Clearing first means repeated calls leave only the newest AdView in the
                // container.
                removeAllViews()
                addView(adView)
            }
        } catch (e: Throwable) {
            return
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without this the fragment gets no onPrepareOptionsMenu or onOptionsItemSelected calls.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_banner, container, false)
        // i holds the id of the view being looked up, so when a lookup fails the exception below
        // names that view; views are checked in the order ad_container, search_compose, recycler,
        // progress, app_bar.
        var i = R.id.ad_container
        val adContainerView: FrameLayout? = view.findViewById(R.id.ad_container)
        if (adContainerView != null) {
            i = R.id.search_compose
            val composeView: ComposeView? = view.findViewById(R.id.search_compose)
            if (composeView != null) {
                i = R.id.recycler
                val recyclerView: RecyclerView? = view.findViewById(R.id.recycler)
                if (recyclerView != null) {
                    i = R.id.progress
                    val progressBar: ProgressBar? = view.findViewById(R.id.progress)
                    if (progressBar != null) {
                        i = R.id.app_bar
                        val appBarLayout: AppBarLayout? = view.findViewById(R.id.app_bar)
                        if (appBarLayout != null) {
                            val root = view as FrameLayout
                            binding = BannerBinding(root, adContainerView, composeView, recyclerView, progressBar, 5)
                            return root
                        }
                    }
                }
            }
        }
        // getResourceName returns the full name in package:type/entry form.
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_info -> {
                InfoDialogFragment().show(childFragmentManager, "")
                return true
            }
            R.id.action_remove_ad -> {
                BillingManager.showDialog(requireActivity() as AppCompatActivity)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Shown only when skuDetails holds a value and adsEnabled is exactly true; a null
        // adsEnabled hides it. The observers in onViewCreated invalidate the menu so this reruns
        // when either changes.
        menu.findItem(R.id.action_remove_ad)?.let { it.isVisible = AdState.skuDetails.value != null && AdState.adsEnabled.value == true }
    }

    override fun onResume() {
        super.onResume()
        activity?.let { activity ->
            activity.window.decorView.also { decorView ->
                WindowInsetsControllerCompat(activity.window, decorView).apply {
                    // Both bar appearances take the inverse of the same CommonUtils.isNightMode result. They are
                    // reapplied on every resume.
                    isAppearanceLightStatusBars = !CommonUtils.isNightMode(activity)
                    isAppearanceLightNavigationBars = !CommonUtils.isNightMode(activity)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        val logger = AdsController.getInstance(requireContext().applicationContext)
        // The callback covers consent gathered now; the direct check below covers consent that
        // already allows ads. Both can fire in one start, so loadBannerAd and the analytics event
        // may run twice.
        logger.consent(requireActivity()) { _ ->
            if (logger.consentInformation.canRequestAds()) {
                AnalyticsLogger.logEvent("canRequestAds", null)
                loadBannerAd()
            }
        }
        if (logger.consentInformation.canRequestAds()) {
            AnalyticsLogger.logEvent("canRequestAds", null)
            loadBannerAd()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyInsets { v, insets ->
            v.updatePadding(top = insets.top)
            insets.consume()
        }
        binding.recyclerView.applyInsets { v, insets ->
            v.updatePadding(bottom = insets.bottom)
            insets.consume()
        }

        // One column per roughly 100dp of screen width
        val screenWidthDp = requireContext().resources.displayMetrics.run { widthPixels / density }
        // Adding 0.5 rounds to the nearest column: 411 dp gives (411 - 20) / 100 + 0.5 = 4.41, so
        // 4 columns; 320 dp gives 3.5, so 3; a result of 1 or less picks a plain list.
        val columns = ((screenWidthDp - 20f) / 100f + 0.5).toInt()

        binding.recyclerView.let { rv ->
            rv.layoutManager =
                if (columns <= 1) LinearLayoutManager(rv.context) else GridLayoutManager(rv.context, columns)
            // The adapter receives the same column count that drives the layout manager.
            adapter = AppListAdapter(columns, this).also { rv.adapter = it }
        }

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, even
        // if the fragment lives on.
        AdState.skuDetails.observe(viewLifecycleOwner, Observer<Any?> { requireActivity().invalidateOptionsMenu() })
        AdState.adsEnabled.observe(viewLifecycleOwner, Observer<Any?> { requireActivity().invalidateOptionsMenu() })

        binding.composeView.setContent {
            AdsNavHost(
                onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                viewModel = this.viewModel,
                fragmentManager = this.childFragmentManager
            )
        }

        // lifecycleScope follows the fragment, not its view, so this coroutine is cancelled only
        // when the fragment is destroyed.
        lifecycleScope.launch {
            BackPressDelayTask(this@BannerFragment).run()
        }
    }
}
