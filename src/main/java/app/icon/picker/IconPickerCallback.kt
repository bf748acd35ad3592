/*
 * Runs one of many small callbacks, chosen by an integer type, each casting its argument and the
 * captured source to the types that branch expects. Some branches write labels or analytics screen
 * fields into a HashMap, and one copies icon settings into an IconState. Others refresh fragment
 * UI after icon pack lists load, filter installed packs and start loading them in the background,
 * open a market page, or format collection and map elements as text. Only branches 10 and 11
 * return a value. A type whose argument does not match its branch fails at the cast with
 * ClassCastException.
 */
package app.icon.picker

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.cardview.widget.CardView
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsLogger
import any.box.c.R
import any.box.shortcut.create.lanlatec.pack.IconPackVersion
import app.core.AppHolder
import app.iconpack.IconPackItem
import app.iconpack.IconPackViewModel
import app.iconpack.PackListLoader
import app.iconpack.SearchBinding
import app.lanlatec.IconPackRegistry
import app.lanlatec.LanlaTecFragment as LanlaTecSettingFragment
import app.shortcut.MultiTextWatcher
import app.util2.AppUtils
import com.google.android.material.color.MaterialColors
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lanlatec.ui.LanlaTecFragment
import lanlatec.ui.LanlaTecPagerAdapter
import lanlatec.ui.LanlaTecTab
import lanlatec.ui.MultiplexCallback

/**
 * The type given at construction fixes the branch for every call, and source is captured once and
 * reused on each invocation, so each instance serves a single purpose.
 */
internal class IconPickerCallback(
    private val type: Int,
    private val source: Any?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: Any?): Any? {
        when (type) {
            0 -> {
                list as IconState
                val icon = (source as CreateShortcutFragment).createBean.iconBean
                // Nothing is copied when the fragment's bean has no icon, so the IconState keeps
                // whatever values it already held.
                if (icon != null) {
                    list.icon = icon.id
                    list.scale = icon.scale
                    list.color = icon.color
                    list.maskColor = icon.bg_color
                    list.tintable = icon.tint_able
                    list.borderSize = icon.border
                }
            }
            1 -> {
                list as HashMap<String, Any?>
                // Only the pair's first element becomes the label; the second is ignored.
                list["label"] = (source as Pair<*, *>).first
            }
            2 -> {
                list as List<IconPackVersion>?
                source as LanlaTecFragment
                source.packs = list
                // Recommended packs are registry rows whose index 1 matches no loaded pack's pkg;
                // with rows whose index 1 is "a" and "b" and one loaded pack "a", only the "b" row
                // remains.
                source.recommendedPacks = ArrayList((IconPackRegistry.iconPacks.value as Array<Array<String>>).filterNot { value ->
                    list!!.any { it.pkg == value[1] }
                })
                // If no adapter is set yet, the safe call skips this refresh and the adapter is
                // created below.
                source.binding.pager.adapter?.notifyDataSetChanged()
                // The ready flag makes the adapter, the initial search post, the page selection
                // and both listeners happen only once, so later reloads do not register duplicate
                // page or text listeners.
                if (!source.ready) {
                    source.ready = true
                    source.binding.pager.adapter = LanlaTecPagerAdapter(source)
                    source.searchTextData.postValue(Pair(2, ""))
                    // Opens on the second page without animation.
                    source.binding.pager.setCurrentItem(1, false)

                    source.binding.pager.registerOnPageChangeCallback(MultiplexCallback(0, source))
                    source.binding.searchEdit.addTextChangedListener(MultiTextWatcher(1, source))
                }
                // The tab strip is rebuilt on every call: old views are removed first, so the card
                // holds one TabLayout, attached to the pager's current adapter.
                source.binding.tabContainer.removeAllViews()
                val tabs = View.inflate(
                    source.requireContext(),
                    R.layout.layout_pick_tab, null
                ) as TabLayout
                source.binding.tabContainer.addView(tabs)
                val color = MaterialColors.getColor(source.binding.tabContainer, R.attr.colorOnPrimaryContainer)
                TabLayoutMediator(tabs, source.binding.pager, LanlaTecTab(color, source)).attach()
            }
            3 -> {
                list as HashMap<String, Any?>
                // A source of "abc" gives "font:abc"; a null source gives "font:null".
                list["label"] = "font:${source as String?}"
            }
            4 -> {
                list as HashMap<String, Any?>
                val item = source as IconPackItem
                // An item with ownerName "com.x" and drawableName "ic_a" gives
                // "pkg_res:com.x/ic_a".
                list["label"] = "pkg_res:" + item.ownerName + "/" + item.drawableName
            }
            5 -> {
                list as List<IconPackVersion>
                // The filtered list is handed to PackListLoader inside a Ref holder, since the
                // loader takes the holder rather than the list.
                val packList = Ref.ObjectRef<List<IconPackVersion>>()
                packList.element = list.filter {
                    // Only packs with a positive count whose package is installed are kept;
                    // NameNotFoundException becomes null, which drops the pack.
                    if (it.count > 0L) {
                        val info: PackageInfo? = try {
                            AppHolder.getContext().packageManager.getPackageInfo(it.pkg, 0)
                        } catch (e: PackageManager.NameNotFoundException) {
                            null
                        }
                        info != null
                    } else {
                        false
                    }
                }
                val model = source as IconPackViewModel
                // Loading runs on the IO dispatcher, so invoke returns before the loader finishes.
                GlobalScope.launch(Dispatchers.IO) {
                    PackListLoader(
                        model,
                        packList
                    ).load()
                }
            }
            6 -> {
                list as View

                // Index 1 of the row is the same column that branch 2 compares with pkg; here it
                // names both the analytics event and the market target.
                val key = (source as Array<String>)[1]
                AnalyticsLogger.logEvent("icon_pack_download_$key", null)
                AppUtils.tryStartActivity(list.context, AppUtils.marketIntent(key))
            }
            7 -> {
                list as HashMap<String, Any?>
                list["label"] = (source as Uri).toString()
            }
            8 -> {
                list as List<*>?
                source as LanlaTecSettingFragment
                // The items are copied into a new ArrayList before the whole list is redrawn.
                source.mAdapter.items = ArrayList(list!!.toList())
                source.mAdapter.notifyDataSetChanged()
            }
            9 -> {
                list as HashMap<String, Any?>
                // A missing extra stores null under its key.
                list["label"] = (source as Intent).getStringExtra("label")
                list["from"] = source.getStringExtra("from")
            }
            10 -> {
                // 自引用时使用占位符, 避免无限递归
                return if (list === source as AbstractCollection<*>) "(this Collection)" else list.toString()
            }
            11 -> {
                val e = list as Map.Entry<*, *>
                source as AbstractMap<*, *>
                // An entry whose key is the map itself and whose value is 1 becomes "(this
                // Map)=1".
                return StringBuilder()
                    .append(if (e.key === source) "(this Map)" else e.key.toString())
                    .append('=')
                    .append(if (e.value === source) "(this Map)" else e.value.toString())
                    .toString()
            }
            12 -> {
                list as HashMap<String, Any?>
                val screen = source as Any
                // Both fields take the runtime class's simple name; a source of class MainActivity
                // sets both to "MainActivity".
                list["screen_name"] = screen::class.java.simpleName
                list["screen_class"] = screen::class.java.simpleName
            }
            13 -> {
                list as HashMap<String, Any?>
                val screen = source as Any
                list["screen_name"] = screen::class.java.simpleName
                list["screen_class"] = screen::class.java.simpleName
            }
            else -> {
                list as HashMap<String, Any?>
                val screen = source as Any
                // Any type not matched above also expects a HashMap argument.
                list["screen_name"] = screen::class.java.simpleName
                list["screen_class"] = screen::class.java.simpleName
            }
        }
        // Every branch except 10 and 11 ends here, so callers get Unit.
        return Unit
    }

}

// LanlaTecFragment's binding holds its views untyped: first the pager, second the search box,
// third the tab card.
private val SearchBinding.pager get() = first as ViewPager2
private val SearchBinding.searchEdit get() = second as EditText
private val SearchBinding.tabContainer get() = third as CardView
