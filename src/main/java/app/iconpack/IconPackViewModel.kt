/*
 * Holds lazily created LiveData for packs and built items; updateList runs the list's build() on
 * Dispatchers.IO and posts the result with postValue.
 */
package app.iconpack

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import any.box.shortcut.create.lanlatec.pack.IconPackVersion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconPackViewModel : ViewModel() {
    val iconsLiveData by lazy { MutableLiveData<List<*>>() }

    val packsLiveData by lazy { MutableLiveData<List<IconPackVersion>>() }

    suspend fun updateList(list: List<IconPackVersion>) {
        val icons = withContext(Dispatchers.IO) { list.build() }
        iconsLiveData.postValue(icons)
    }

}
