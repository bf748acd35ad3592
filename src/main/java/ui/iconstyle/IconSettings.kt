/*
 * An adapter that draws each style bean as a 56dp-tall IconView loaded with the same icon, and on
 * a tap sends that style to the activity's icon editor model. The owner sets the fields directly,
 * and changing them redraws nothing until the owner calls a notify method.
 */
package ui.iconstyle

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import any.box.shortcut.create.IconView
import any.box.shortcut.database.create.CreateIconBean
import app.icon.picker.IconEditorViewModel
import app.shortcut.MultiCaseLambda
import com.bumptech.glide.Glide
import navigation.ActivityFinder

/**
 * Style grid of IconStyleDialog: every style in [icons] previews the chosen [icon] (tinted when
 * [tint]); a tap applies that style to the editor's icon.
 */
class IconSettings : RecyclerView.Adapter<IconSettings.StyleHolder>() {
    @JvmField
    var icon: String = ""
    @JvmField
    var tint: Boolean = false
    @JvmField
    val icons: MutableList<CreateIconBean> = ArrayList()

    class StyleHolder(val iconView: IconView) : RecyclerView.ViewHolder(iconView)

    override fun getItemCount() = icons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleHolder {
        // Converts 56dp to pixels; at density 2.0 that is 112, truncated toward zero.
        val size = (56 * parent.resources.displayMetrics.density).toInt()
        val view = IconView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
        return StyleHolder(view)
    }

    override fun onBindViewHolder(holder: StyleHolder, position: Int) {
        val style = icons[position]
        holder.iconView.apply {
            setIconScale(style.scale)
            setMaskId(style.mask_id)
            setBorderSize(style.border)
            setIconColor(style.color)
            setMaskColor(style.bg_color)
            setBorderColor(style.border_color)
            setTintAble(tint)
        }
        // Glide.with(view) ties the load to the view's lifecycle, and into(view) cancels any load
        // a recycled holder was still running.
        Glide.with(holder.iconView).load(icon).into(holder.iconView)
        // The listener captures this position's style and is replaced on each bind, so a tap
        // always sends the style currently shown.
        holder.iconView.setOnClickListener {
            // With no activity behind the view, the tap does nothing.
            val activity = ActivityFinder.find(it.context) ?: return@setOnClickListener
            // ViewModelProvider(activity) returns the activity-scoped editor model, the same
            // instance any other user of that activity gets.
            ViewModelProvider(activity)[IconEditorViewModel::class.java]
                .updateIcon(MultiCaseLambda(style, 2, this))
        }
    }
}
