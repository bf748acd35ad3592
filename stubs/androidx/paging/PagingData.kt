// Stand-in for androidx.paging (paging 3 is not served to this build): one generation of paged
// data. Its pages are loaded when a PagingDataAdapter takes it (submitData).
package androidx.paging

class PagingData<T : Any> internal constructor(
    internal val loader: suspend () -> List<T>
) {
    fun <R : Any> map(transform: suspend (T) -> R): PagingData<R> =
        PagingData { loader().map { transform(it) } }

    fun filter(predicate: suspend (T) -> Boolean): PagingData<T> =
        PagingData { loader().filter { predicate(it) } }

    fun <R : Any> flatMap(transform: suspend (T) -> Iterable<R>): PagingData<R> =
        PagingData { loader().flatMap { transform(it) } }

    companion object {
        @JvmStatic
        fun <T : Any> empty(): PagingData<T> = PagingData { emptyList() }

        @JvmStatic
        fun <T : Any> from(data: List<T>): PagingData<T> = PagingData { data }
    }
}
