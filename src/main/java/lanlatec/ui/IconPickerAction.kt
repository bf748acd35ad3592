/*
 * Runs one of several UI tasks picked by an integer code and returns a result of that task. Code 0
 * starts watching and loading icon packs for a fragment, code 2 builds and returns the list of
 * icon style presets for a style dialog, and code 4 reports to the system that an activity is
 * fully drawn. Any other code returns the target unchanged. The target's type must match the code,
 * because each branch casts it without checking first.
 */
package lanlatec.ui

import app.icon.picker.MaskCatalog
import any.box.c.R
import any.box.shortcut.database.create.CreateIconBean
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.color.utilities.CorePalette
import com.google.android.material.color.utilities.Hct
import com.google.android.material.color.utilities.Scheme
import ui.iconstyle.IconStyleDialog

/**
 * Each instance is fixed to one task and one target, so calling it again repeats the same task on
 * the same object.
 */
internal class IconPickerAction(private val kind: Int, private val target: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Observes the icon packs once the fragment is attached to an activity
        0 -> {
            // If the fragment has no activity, nothing is registered and the branch still returns
            // Unit.
            val f = target as LanlaTecFragment
            if (f.activity != null) {
                // Observing with the view lifecycle owner removes the observer when the fragment's
                // view is destroyed. Asking for that owner before the view exists throws an
                // IllegalStateException.
                f.iconPackModel.packsLiveData.observe(f.viewLifecycleOwner) { f.onIconPackPresent() }
                // The load is suspended until the fragment is resumed, and it pauses whenever the
                // lifecycle drops below that state.
                f.lifecycleScope.launchWhenResumed { f.loadIconPacks() }
            }
            Unit
        }

        // Mask icon presets: a light and a dark scheme for each of 36 hues, then every mask with the dialog's colours
        2 -> {
            val iconStyles = ArrayList<CreateIconBean>()
            for (index in 0 until 36) {
                // Hues step by 10 degrees starting at 65. For example, index 0 gives 6.5 × 10 =
                // 65, and index 35 gives 415 % 360 = 55, so the 36 values cover the circle once.
                val hue = (index + 6.5) * 10.0 % 360
                var sourceColor =
                    Hct.from(hue, 50.0, 50.0).toInt()
                val lightPalette = CorePalette.of(sourceColor)
                var style = Scheme()
                // Light roles take accents at tone 40, their on colours at 100, containers at 90
                // and on-container colours at 10. The background and surface use neutral tone 99.
                style.primary = lightPalette.a1.tone(40)
                style.onPrimary = lightPalette.a1.tone(100)
                style.primaryContainer = lightPalette.a1.tone(90)
                style.onPrimaryContainer = lightPalette.a1.tone(10)
                style.secondary = lightPalette.a2.tone(40)
                style.onSecondary = lightPalette.a2.tone(100)
                style.secondaryContainer = lightPalette.a2.tone(90)
                style.onSecondaryContainer = lightPalette.a2.tone(10)
                style.tertiary = lightPalette.a3.tone(40)
                style.onTertiary = lightPalette.a3.tone(100)
                style.tertiaryContainer = lightPalette.a3.tone(90)
                style.onTertiaryContainer = lightPalette.a3.tone(10)
                style.error = lightPalette.error.tone(40)
                style.onError = lightPalette.error.tone(100)
                style.errorContainer = lightPalette.error.tone(90)
                style.onErrorContainer = lightPalette.error.tone(10)
                style.background = lightPalette.n1.tone(99)
                style.onBackground = lightPalette.n1.tone(10)
                style.surface = lightPalette.n1.tone(99)
                style.onSurface = lightPalette.n1.tone(10)
                style.surfaceVariant = lightPalette.n2.tone(90)
                style.onSurfaceVariant = lightPalette.n2.tone(30)
                style.outline = lightPalette.n2.tone(50)
                style.outlineVariant = lightPalette.n2.tone(80)
                style.shadow = lightPalette.n1.tone(0)
                style.scrim = lightPalette.n1.tone(0)
                style.inverseSurface = lightPalette.n1.tone(20)
                style.inverseOnSurface = lightPalette.n1.tone(95)
                style.inversePrimary = lightPalette.a1.tone(80)

                sourceColor = Hct.from(hue, 50.0, 50.0).toInt()
                val darkPalette = CorePalette.of(sourceColor)
                val style2 = Scheme().also {
                    // Dark roles reverse that mapping. Accents use tone 80, on colours 20,
                    // containers 30 and on-container colours 90, and the background uses neutral
                    // tone 10.
                    it.primary = darkPalette.a1.tone(80)
                    it.onPrimary = darkPalette.a1.tone(20)
                    it.primaryContainer = darkPalette.a1.tone(30)
                    it.onPrimaryContainer = darkPalette.a1.tone(90)
                    it.secondary = darkPalette.a2.tone(80)
                    it.onSecondary = darkPalette.a2.tone(20)
                    it.secondaryContainer = darkPalette.a2.tone(30)
                    it.onSecondaryContainer = darkPalette.a2.tone(90)
                    it.tertiary = darkPalette.a3.tone(80)
                    it.onTertiary = darkPalette.a3.tone(20)
                    it.tertiaryContainer = darkPalette.a3.tone(30)
                    it.onTertiaryContainer = darkPalette.a3.tone(90)
                    it.error = darkPalette.error.tone(80)
                    it.onError = darkPalette.error.tone(20)
                    it.errorContainer = darkPalette.error.tone(30)
                    it.onErrorContainer = darkPalette.error.tone(90)
                    it.background = darkPalette.n1.tone(10)
                    it.onBackground = darkPalette.n1.tone(90)
                    it.surface = darkPalette.n1.tone(10)
                    it.onSurface = darkPalette.n1.tone(90)
                    it.surfaceVariant = darkPalette.n2.tone(30)
                    it.onSurfaceVariant = darkPalette.n2.tone(80)
                    it.outline = darkPalette.n2.tone(60)
                    it.outlineVariant = darkPalette.n2.tone(30)
                    it.shadow = darkPalette.n1.tone(0)
                    it.scrim = darkPalette.n1.tone(0)
                    it.inverseSurface = darkPalette.n1.tone(90)
                    it.inverseOnSurface = darkPalette.n1.tone(20)
                    it.inversePrimary = darkPalette.a1.tone(40)
                }
                // Each hue adds two beans, first the light one and then the dark one, giving 72 in
                // total. Each bean uses the fixed mask key, the scheme's primary colour in the
                // third argument and its primary container in the fifth.
                for (st2 in arrayOf(style, style2)) {
                    val iconPack2 = "MASK_21"
                    iconStyles.add(
                        CreateIconBean(
                            "res:" + R.drawable.ic_mask_star,
                            true,
                            st2.primary,
                            0.5f,
                            st2.primaryContainer,
                            0,
                            iconPack2,
                            0f,
                            0,
                        ),
                    )
                }
            }
            // Each pair holds a mask key as its first value, passed as the seventh argument, and a
            // drawable id as its second value, which decides whether a borderless copy is added.
            for (data in MaskCatalog.masks as ArrayList<Pair<String, Int>>) {
                // Each dialog colour fills both the third and ninth arguments, and the fifth
                // argument is always the fixed dark colour.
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
                    // The bordered bean always comes before its borderless copy. With two colours
                    // and a mask that has a shape, this loop adds four beans, while the empty mask
                    // adds only two.
                    iconStyles.add(bean)
                    // Masks with a shape also get a borderless variant
                    if (data.second != R.drawable.ic_mask_null) {
                        iconStyles.add(
                            bean.copy().apply { this.border = 0f }
                        )
                    }
                }

                // The first, second and third values of each triple go to the third, fifth and
                // ninth arguments, replacing the single colour and fixed colour used above.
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
            // The list holds the 72 hue presets first, followed, for each mask in turn, by its
            // colour presets and then its palette presets.
            iconStyles
        }

        4 -> {
            (target as ComponentActivity).reportFullyDrawn()
            null
        }

        else -> target
    }
}
