package lanlatec.ui

import app.ads.banner.BannerFragment
import app.icon.picker.IconEditorViewModel
import app.icon.picker.MaskCatalog
import scheme.IconStyle
import any.box.c.R
import any.box.shortcut.database.create.CreateIconBean
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import sheet.ActionSheet
import android.widget.FrameLayout
import svg.render.IconColorScheme
import ui.iconstyle.IconPickerBinding
import ui.iconstyle.IconStyleDialog
import source.ResultSource
import hue.PolarToCartesian
import util.ActivityFinder

/**
 * Runs one of several actions chosen by kind. Each branch casts target to the type it needs, so a
 * target of the wrong type throws ClassCastException.
 */
internal class IconPickerAction(private val kind: Int, private val target: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Observes the icon packs once the fragment is attached to an activity
        0 -> {
            val f = target as LanlaTecFragment
            // A detached fragment has no view lifecycle to observe, so nothing is registered.
            if (f.activity != null) {
                // Tied to the view lifecycle, so the observer is removed when the view is
                // destroyed rather than when the fragment is.
                f.iconPackModel.packsLiveData.observe(f.viewLifecycleOwner) { f.onIconPackPresent() }
                // Loading suspends while the fragment is below RESUMED and continues when it
                // resumes.
                f.lifecycleScope.launchWhenResumed { f.loadIconPacks() }
            }
            Unit
        }

        1 -> (target as ResultSource<*>).results()

        // Mask icon presets: a light and a dark scheme for each of 36 hues, then every mask with the dialog's colours
        2 -> {
            val iconStyles = ArrayList<CreateIconBean>()
            for (index in 0 until 36) {
                // Hues step by 10 degrees from 65 and wrap at 360, so index 0 gives 65, index 29
                // gives 355 and index 30 gives 5.
                val rta = (index + 6.5) * 10.0 % 360
                var tint1 =
                    PolarToCartesian.convert(rta, 50.0, 50.0).color
                val cp1 = IconColorScheme.create(tint1)
                var style = IconStyle()
                style.tone1A = cp1.tone1.valueAt(40)
                style.tone1B = cp1.tone1.valueAt(100)
                style.tone1C = cp1.tone1.valueAt(90)
                style.tone1D = cp1.tone1.valueAt(10)
                style.tone2A = cp1.tone2.valueAt(40)
                style.tone2B = cp1.tone2.valueAt(100)
                style.tone2C = cp1.tone2.valueAt(90)
                style.tone2D = cp1.tone2.valueAt(10)
                style.tone3A = cp1.tone3.valueAt(40)
                style.tone3B = cp1.tone3.valueAt(100)
                style.tone3C = cp1.tone3.valueAt(90)
                style.tone3D = cp1.tone3.valueAt(10)
                style.tone4A = cp1.tone4.valueAt(40)
                style.tone4B = cp1.tone4.valueAt(100)
                style.tone4C = cp1.tone4.valueAt(90)
                style.tone4D = cp1.tone4.valueAt(10)
                style.tone5A = cp1.tone5.valueAt(99)
                style.tone5B = cp1.tone5.valueAt(10)
                style.tone5C = cp1.tone5.valueAt(99)
                style.tone5D = cp1.tone5.valueAt(10)
                style.tone6A = cp1.tone6.valueAt(90)
                style.tone6B = cp1.tone6.valueAt(30)
                style.tone6C = cp1.tone6.valueAt(50)
                style.tone6D = cp1.tone6.valueAt(80)
                style.tone5E = cp1.tone5.valueAt(0)
                style.tone5F = cp1.tone5.valueAt(0)
                style.tone5G = cp1.tone5.valueAt(20)
                style.tone5H = cp1.tone5.valueAt(95)
                style.tone1E = cp1.tone1.valueAt(80)

                tint1 = PolarToCartesian.convert(rta, 50.0, 50.0).color
                // This dark scheme is built from the same hue and chroma as the light one above.
                // Only the tone levels read from it differ.
                val cp2 = IconColorScheme.create(tint1)
                val style2 = IconStyle().also {
                    it.tone1A = cp2.tone1.valueAt(80)
                    it.tone1B = cp2.tone1.valueAt(20)
                    it.tone1C = cp2.tone1.valueAt(30)
                    it.tone1D = cp2.tone1.valueAt(90)
                    it.tone2A = cp2.tone2.valueAt(80)
                    it.tone2B = cp2.tone2.valueAt(20)
                    it.tone2C = cp2.tone2.valueAt(30)
                    it.tone2D = cp2.tone2.valueAt(90)
                    it.tone3A = cp2.tone3.valueAt(80)
                    it.tone3B = cp2.tone3.valueAt(20)
                    it.tone3C = cp2.tone3.valueAt(30)
                    it.tone3D = cp2.tone3.valueAt(90)
                    it.tone4A = cp2.tone4.valueAt(80)
                    it.tone4B = cp2.tone4.valueAt(20)
                    it.tone4C = cp2.tone4.valueAt(30)
                    it.tone4D = cp2.tone4.valueAt(80)
                    it.tone5A = cp2.tone5.valueAt(10)
                    it.tone5B = cp2.tone5.valueAt(90)
                    it.tone5C = cp2.tone5.valueAt(10)
                    it.tone5D = cp2.tone5.valueAt(90)
                    it.tone6A = cp2.tone6.valueAt(30)
                    it.tone6B = cp2.tone6.valueAt(80)
                    it.tone6C = cp2.tone6.valueAt(60)
                    it.tone6D = cp2.tone6.valueAt(30)
                    it.tone5E = cp2.tone5.valueAt(0)
                    it.tone5F = cp2.tone5.valueAt(0)
                    it.tone5G = cp2.tone5.valueAt(90)
                    it.tone5H = cp2.tone5.valueAt(20)
                    it.tone1E = cp2.tone1.valueAt(40)
                }
                // Each hue adds two presets, so this loop yields 72 entries before any mask is
                // added.
                for (st2 in arrayOf(style, style2)) {
                    val iconPack2 = "MASK_21"
                    iconStyles.add(
                        CreateIconBean(
                            "res:" + R.drawable.ic_mask_star,
                            true,
                            st2.tone1A,
                            0.5f,
                            st2.tone1C,
                            0,
                            iconPack2,
                            0f,
                            0,
                        ),
                    )
                }
            }
            // Each mask adds one entry per colour in colorPalette and per triple in palettes, or
            // two of each when it has a shape. A shaped mask with 4 colours and 3 triples adds 14.
            for (data in MaskCatalog.masks as ArrayList<Pair<String, Int>>) {
                // Kind 2 requires the target to be an IconStyleDialog.
                for (co in (target as IconStyleDialog).colorPalette) {
                    val bean = CreateIconBean(
                        "res:${R.drawable.ic_mask_star}",
                        true,
                        co.toInt(),
                        0.5f,
                        0xff293137.toInt(),
                        0,
                        data.first,
                        0.1f,
                        co.toInt(),
                    )
                    iconStyles.add(bean)
                    // Masks with a shape also get a borderless variant
                    if (data.second != R.drawable.ic_mask_null) {
                        iconStyles.add(
                            bean.copy().apply { this.border = 0f }
                        )
                    }
                }

                // The three colours of each triple fill the three colour arguments in order.
                for (px in (target as IconStyleDialog).palettes) {
                    val bean = CreateIconBean(
                        "res:" + R.drawable.ic_mask_star,
                        true,
                        px.first.toInt(),
                        0.5f,
                        px.second.toInt(),
                        0,
                        data.first,
                        0.1f,
                        px.third.toInt(),
                    )
                    iconStyles.add(bean)
                    if (data.second != R.drawable.ic_mask_null) {
                        iconStyles.add(
                            bean.copy().apply { this.border = 0f }
                        )
                    }
                }
            }
            iconStyles
        }

        // Icon editor view model scoped to the activity hosting the frame, if any
        3 -> {
            // The binding's frame must be a FrameLayout, or the cast throws.
            val context = ((target as IconPickerBinding).holder.frame as FrameLayout).context
            val f = ActivityFinder.findActivity(context)
            // Yields null when no activity is found. ViewModelProvider returns the same instance
            // for the lifetime of that activity.
            f?.let { ViewModelProvider(it).get(IconEditorViewModel::class.java) }
        }

        4 -> {
            (target as ComponentActivity).reportFullyDrawn()
            // Callers of kind 4 always get null.
            null
        }

        5 -> {
            ActionSheet().present((target as BannerFragment).childFragmentManager, "")
            Unit
        }

        else -> target
    }
}
