/*
 * Saves the user's icon-pack order and applies it on screen: save() stores the package names of
 * list as a JSON array, then sorts the current packsLiveData value by each package's index in list
 * and posts it; launch() runs save() on the IO dispatcher in the caller's scope.
 */
package app.iconpack

import androidx.datastore.preferences.core.edit
import any.box.shortcut.create.lanlatec.pack.IconPackVersion
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PackOrderSaver(private val viewModel: IconPackViewModel, private val list: ArrayList<IconPackInfo>) {
    /** Runs save() on the IO dispatcher in the scope; for Java callers. */
    fun launch(scope: CoroutineScope): Job = scope.launch(Dispatchers.IO) { save() }

    /**
     * Example: list [a, b] and a shown value [b, c, a] give indices 1, -1, 0, so c, a, b is
     * posted. A null LiveData value skips the post.
     */
    suspend fun save() {
        SortOrderStore.dataStore.edit {
            // PackListLoader reads these package names to restore the order.
            it[SortOrderStore.ORDER_KEY] = Gson().toJson(list.map { version -> version.pkg })
        }
        // Unlisted versions get index -1 and sort first.
        viewModel.packsLiveData.value?.sortedWith { item: IconPackVersion, other: IconPackVersion -> list.indexOfFirst { it.pkg == item.pkg } - list.indexOfFirst { it.pkg == other.pkg } }?.let {
            viewModel.packsLiveData.postValue(it)
        }
    }
}
