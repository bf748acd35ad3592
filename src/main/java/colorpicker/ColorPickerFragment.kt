/*
 * Shows a color picker seeded from the "color" argument, or white if it is absent, and reports
 * each change while open. publishColor is reached from applyColor and from the picker's listener.
 * It sends the color as a fragment result under requestKey, reposts the activity-scoped view
 * model's icon state and refreshes the new-color panel. Typed hex text drives the picker in turn,
 * and ignoreTextChange keeps that echo from rewriting the field. model and requestKey must be
 * assigned before applyColor runs, because publishColor reads both.
 */
package colorpicker

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.WindowCompat
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import any.box.c.databinding.FragmentColorPickBinding
import app.dialog.ExpandableSheetFragment
import app.icon.picker.IconEditorViewModel
import util.CommonUtils

class ColorPickerFragment : ExpandableSheetFragment() {

    lateinit var rootBinding: FragmentColorPickBinding
    lateinit var model: IconEditorViewModel
    /**
     * Set just before a parsed hex value is pushed into the picker and cleared at the end of every
     * publishColor call, so one publish skips updateHexText.
     */
    var ignoreTextChange = false
    /**
     * Always true here, so the hex field shows eight digits, alpha included.
     */
    val withAlpha = true
    lateinit var requestKey: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootBinding = FragmentColorPickBinding.inflate(inflater)
        return rootBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Only a dialog-hosted sheet has a window whose bar icons can be adjusted; light icons are
        // turned off in night mode.
        val window = dialog?.window ?: return

        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        val isLightMode = !CommonUtils.isNightMode(requireContext())
        insetsController.isAppearanceLightStatusBars = isLightMode
        insetsController.isAppearanceLightNavigationBars = isLightMode
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this is the same IconEditorViewModel instance other fragments
        // of that activity obtain.
        model = ViewModelProvider(requireActivity()).get()
        val color = requireArguments().getInt("color", Color.WHITE)
        requestKey = requireArguments().getString("request_code", "")

        val alpha = Color.alpha(color)
        rootBinding.simpleColorPick.cpvColorPickerView.setAlphaSliderVisible(true)
        applyColor(color)

        rootBinding.simpleColorPick.cpvColorPanelOld.setOnClickListener { }
        rootBinding.simpleColorPick.cpvColorPickerView.setOnColorChangedListener {
            publishColor(it)
        }

        rootBinding.simpleColorPick.cpvHex.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val hex = editable.toString()
                // Partial or invalid text makes parseColor throw, which runCatching swallows,
                // leaving the picker's color unchanged; "FF00FF00" becomes #FF00FF00.
                kotlin.runCatching { Color.parseColor("#$hex") }.onSuccess {
                    ignoreTextChange = true
                    //应用新的颜色
                    rootBinding.simpleColorPick.cpvColorPickerView.setColor(it, true)
                }
            }
        })

        // Hides the soft keyboard when the hex field loses focus.
        rootBinding.simpleColorPick.cpvHex.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val systemService = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                systemService.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
    }

    /**
     * 应用颜色
     */
    fun applyColor(color: Int) {
        rootBinding.simpleColorPick.cpvColorPickerView.color = color
        rootBinding.simpleColorPick.cpvColorPanelOld.color = color

        rootBinding.simpleColorPick.cpvColorPanelNew.color = color
        updateHexText(color)

        publishColor(color)
    }

    /**
     * 更新 hex 文字
     */
    fun updateHexText(color: Int) {
        // %X prints the int as unsigned hex, so Color.WHITE (0xFFFFFFFF) gives "FFFFFFFF"; without
        // alpha the mask keeps RGB, giving "FFFFFF".
        val hexColor = if (withAlpha) {
            String.format("%08X", color)
        } else {
            String.format("%06X", (0xFFFFFF and color))
        }
        rootBinding.simpleColorPick.cpvHex.setText(hexColor)
    }

    /**
     * 发布颜色变换
     */
    fun publishColor(color: Int) {
        // Reposting the unchanged state still notifies iconChanged observers.
        val value = model.iconState.value
        Bundle().apply {
            putInt("color", color)
        }.also { setFragmentResult(requestKey, it) }
        model.iconChanged.postValue(value)

        //更新预览颜色显示
        rootBinding.simpleColorPick.cpvColorPanelNew.color = color

        // Picker-driven changes rewrite the hex text and drop the keyboard and focus from the
        // field.
        if (!ignoreTextChange) {
            updateHexText(color)

            rootBinding.simpleColorPick.cpvHex.apply {
                if (hasFocus()) {
                    val systemService = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    systemService.hideSoftInputFromWindow(windowToken, 0)
                    clearFocus()
                }
            }
        }
        ignoreTextChange = false
    }
}
