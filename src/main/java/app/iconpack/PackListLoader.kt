/*
 * Sorts the shared pack list by a pkg order saved as JSON, then passes it to updateList and
 * packsLiveData; a failed read or parse keeps the current order.
 */
package app.iconpack

import any.box.shortcut.create.lanlatec.pack.IconPackVersion
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.jvm.internal.Ref

class PackListLoader(private val viewModel: IconPackViewModel, private val packs: Ref.ObjectRef<List<IconPackVersion>>) {
    suspend fun load() {
        val result = runCatching {
            val json = SortOrderStore.dataStore.data.map { it[SortOrderStore.ORDER_KEY] }.first()
            GsonBuilder().disableHtmlEscaping().create().fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type)
        }.getOrNull()
        // 按保存的顺序排序
        if (result != null) {
            // Unlisted packages get index -1 and sort first: saved [b, a] with packs a, b, c gives
            // c, b, a.
            val sortedList = packs.element.sortedWith { item, other -> result.indexOf(item.pkg) - result.indexOf(other.pkg) }
            packs.element = sortedList
        }
        viewModel.updateList(packs.element)
        viewModel.packsLiveData.postValue(packs.element)
    }
}
