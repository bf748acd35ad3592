package app.iconpack

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconPackViewModel : ViewModel() {
    val iconsLiveData by lazy { MutableLiveData<List<*>>() }

    val packsLiveData by lazy { MutableLiveData<List<IconPack.Item>>() }

    suspend fun updateList(list: List<IconPack.Item>) {
        // Building runs off the main thread; postValue lets the result be published from any
        // thread.
        val icons = withContext(Dispatchers.IO) { list.build() }
        iconsLiveData.postValue(icons)
    }

}
