// Stand-in for androidx.paging (paging 3 is not served to this build): a RecyclerView adapter
// that shows the items of the last PagingData handed to submitData.
package androidx.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    private val diffCallback: DiffUtil.ItemCallback<T>,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val workerDispatcher: CoroutineDispatcher = Dispatchers.Default
) : RecyclerView.Adapter<VH>() {
    private var items: List<T> = emptyList()
    private var lastData: PagingData<T>? = null
    private val loadStates = MutableStateFlow(CombinedLoadStates.of(LoadState.NotLoading(false), false))
    private val listeners = ArrayList<(CombinedLoadStates) -> Unit>()

    val loadStateFlow: Flow<CombinedLoadStates>
        get() = loadStates.asStateFlow()

    /** Loads the pages of [pagingData] and shows them in place of the current items. */
    suspend fun submitData(pagingData: PagingData<T>) {
        // This returns once the items are shown; in androidx.paging the call suspends until the
        // data is replaced or invalidated.
        lastData = pagingData
        setLoadStates(CombinedLoadStates.of(LoadState.Loading))
        val newItems = try {
            pagingData.loader()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            setLoadStates(CombinedLoadStates.of(LoadState.Error(e)))
            return
        }
        withContext(mainDispatcher) {
            val oldItems = items
            val diff = withContext(workerDispatcher) {
                DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize() = oldItems.size
                    override fun getNewListSize() = newItems.size
                    override fun areItemsTheSame(o: Int, n: Int) = diffCallback.areItemsTheSame(oldItems[o], newItems[n])
                    override fun areContentsTheSame(o: Int, n: Int) = diffCallback.areContentsTheSame(oldItems[o], newItems[n])
                })
            }
            items = newItems
            diff.dispatchUpdatesTo(this@PagingDataAdapter)
            setLoadStates(CombinedLoadStates.of(LoadState.NotLoading(true)))
        }
    }

    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        lifecycle.coroutineScope.launch { submitData(pagingData) }
    }

    /** Loads the last submitted PagingData again. */
    fun refresh() {
        // androidx.paging invalidates the current PagingSource here; this reruns the last loader
        // instead and does nothing before any submission.
        val data = lastData ?: return
        kotlinx.coroutines.GlobalScope.launch(mainDispatcher) { submitData(data) }
    }

    /**
     * Reloads everything, where androidx.paging retries only the failed loads.
     */
    fun retry() = refresh()

    private fun setLoadStates(states: CombinedLoadStates) {
        loadStates.value = states
        for (listener in listeners.toList()) listener(states)
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.add(listener)
        listener(loadStates.value)
    }

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.remove(listener)
    }

    protected fun getItem(position: Int): T? = items[position]

    fun peek(index: Int): T? = items[index]

    fun snapshot(): List<T?> = ArrayList(items)

    override fun getItemCount(): Int = items.size
}
