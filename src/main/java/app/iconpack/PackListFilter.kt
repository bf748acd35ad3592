package app.iconpack

import androidx.datastore.preferences.core.edit
import com.google.gson.Gson

class PackListFilter(private val viewModel: IconPackViewModel, private val list: ArrayList<IconPack.Version>) {
    suspend fun filter() {
        SortOrderStore.dataStore.edit {
            // PackListLoader reads these package names to restore the order.
            it[SortOrderStore.ORDER_KEY] = Gson().toJson(list.map { version -> version.pkg })
        }
        // Unlisted versions get index -1 and sort first.
        viewModel.packsLiveData.value?.sortedWith { item, other -> list.indexOf(item.version) - list.indexOf(other.version) }?.let {
            viewModel.packsLiveData.postValue(it)
        }
    }
}
