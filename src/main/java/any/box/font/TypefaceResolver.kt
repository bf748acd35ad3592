/*
 * A four-argument function whose kind picks its job: kind 0 renders the target preview's content
 * through the composer and skips when allowed, while any other kind turns family, weight, style
 * and synthesis into a Typeface through the target's font resolver. The target must match the cast
 * that the kind's branch uses.
 */
package any.box.font

import android.graphics.Typeface
import compose.ComposerImpl
import compose.ComposerRef
import app.iconpack.SearchBinding
import kotlin.jvm.internal.Lambda
import preview.PreviewViews
import text.TextIntrinsics
import typeface.FontFamily
import typeface.FontResolver
import typeface.FontStyle
import typeface.FontSynthesis
import typeface.FontWeight
import typeface.TypefaceResult

class TypefaceResolver(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> {
            (p1 as Number).toFloat()
            (p2 as Number).toFloat()
            // Only the bits of p4 under 0xb count: 2 gives 2 and may skip, while 3 gives 3 and
            // always renders.
            val composer = p3 as ComposerRef
            // Skip rendering when nothing changed and the composer allows skipping
            if (((p4 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).canSkip()) {
                composer.skipToGroupEnd()
            } else {
                PreviewViews.render((target as PreviewHolder).content, null, composer, 0, 2)
            }
            Unit
        }
        else -> {
            val family = p1 as FontFamily?
            val weight = p2 as FontWeight
            val style = (p3 as FontStyle).value
            val synthetics = (p4 as FontSynthesis).value
            val context = target as TextIntrinsics
            val result =
                (context.fontResolver as FontResolver).resolve(family, weight, style, synthetics)
            // A result that is not a TypefaceResult is wrapped, and the wrapper replaces the
            // context's searchBinding before its typeface is returned.
            if (result !is TypefaceResult) {
                SearchBinding(result, context.searchBinding).also { context.searchBinding = it }.typeface as Typeface
            } else result.value as Typeface
        }
    }
}
