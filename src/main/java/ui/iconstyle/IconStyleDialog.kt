/*
 * Shows a full-screen expandable sheet with a six-column grid of icon styles, previewed with an
 * icon and tint taken from the fragment arguments. The view is built by hand from the layout, the
 * style list is loaded once on first use, and the sheet dismisses itself when no icon is passed.
 * Arguments must include an integer height as well as the icon and tint values.
 */
package ui.iconstyle

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.CommonUtils
import any.box.c.R
import analytics.AnalyticsLogger
import app.dialog.ExpandableSheetFragment
import any.box.shortcut.database.create.CreateIconBean
import lanlatec.ui.IconPickerAction
import databinding.IconStyleBinding
import kotlin.math.roundToInt

class IconStyleDialog : ExpandableSheetFragment() {

    private lateinit var binding: IconStyleBinding
    private lateinit var iconStyleAdapter: IconSettings

    val palettes = arrayOf(
        Triple(4294045931, 4290149708, 4292991947),
        Triple(4289487704, 4290623658, 4293188556),
        Triple(4294177261, 4288897372, 4293123020),
        Triple(4290031779, 4282139460, 4293123020),
        Triple(4291996276, 4285167747, 4293123020),
        Triple(4279967010, 4286090605, 4293123020)
    )

    val colorPalette = arrayOf(4294037071, 4286568108, 4292829782, 4286300412, 4291448438, 4294507001, 4284516859, 4286671091, 4293301797)

    /**
     * Loaded on first access and cached; a null result leaves the grid empty.
     */
    private val icons by lazy {
        IconPickerAction(2, this).invoke() as List<CreateIconBean>?
    }

    override fun isFullScreen() = true

    override fun getPreferredHeight(): Int
        {
            val displayMetrics = DisplayMetrics()
            (context as Activity?)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            // Sheet height is 85% of the screen height left after subtracting the height argument,
            // rounded: a 2000 px screen minus 400 gives 1600, times 0.85 is 1360.
            return ((displayMetrics.heightPixels - requireArguments().get("height") as Int) * 0.85f).roundToInt()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment framework attaches the returned root itself.
        val root = inflater.inflate(R.layout.dialog_icon_style, null, false)
        val rv = CommonUtils.findChildViewById<RecyclerView>(root, R.id.list)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.list))

        // The root must be a LinearLayout, otherwise this cast throws.
        binding = IconStyleBinding(root as LinearLayout, rv)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsLogger.logEvent("icon_style_show", null)

        val layoutManager = GridLayoutManager(requireContext(), 6)
        binding.list.layoutManager = layoutManager

        // Starts from a default masked star icon with tint on, which the arguments replace below.
        iconStyleAdapter = IconSettings().apply {
            icon = "res:" + R.drawable.ic_mask_star
            tint = true
        }

        binding.list.adapter = iconStyleAdapter

        icons?.let {
            iconStyleAdapter.icons.addAll(it)
            iconStyleAdapter.notifyDataSetChanged()
        }

        val selectedIcon = requireArguments().getString("icon")

        if (selectedIcon.isNullOrEmpty()) {
            onMissingIcon()
        }

        val selectedTint = requireArguments().getBoolean("tint")

        // Arguments override the defaults, and the adapter is refreshed so visible cells redraw
        // with the chosen icon and tint.
        iconStyleAdapter.icon = selectedIcon!!
        iconStyleAdapter.tint = selectedTint
        iconStyleAdapter.notifyDataSetChanged()

        @Suppress("UNUSED_VARIABLE")
        val requestCode: String = requireArguments().getString("request_code", "")
    }

    // Without an icon there is nothing to preview the styles with.
    private fun onMissingIcon() {
        dismissAllowingStateLoss()
    }
}
