// Stand-in for androidx.paging (paging 3 is not served to this build): load states.
package androidx.paging

sealed class LoadState(val endOfPaginationReached: Boolean) {
    class NotLoading(endOfPaginationReached: Boolean) : LoadState(endOfPaginationReached) {
        override fun toString() = "NotLoading(endOfPaginationReached=$endOfPaginationReached)"
        override fun equals(other: Any?) = other is NotLoading && other.endOfPaginationReached == endOfPaginationReached
        override fun hashCode() = endOfPaginationReached.hashCode()
    }

    object Loading : LoadState(false) {
        override fun toString() = "Loading"
    }

    /**
     * No equals is given here, so two Errors are equal only if they are the same object;
     * androidx.paging compares them by their error.
     */
    class Error(val error: Throwable) : LoadState(false) {
        override fun toString() = "Error(error=$error)"
    }
}

data class LoadStates(val refresh: LoadState, val prepend: LoadState, val append: LoadState)

data class CombinedLoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
    val source: LoadStates,
    val mediator: LoadStates? = null
) {
    internal companion object {
        fun of(refresh: LoadState, end: Boolean = refresh is LoadState.NotLoading): CombinedLoadStates {
            val edge = LoadState.NotLoading(end)
            return CombinedLoadStates(refresh, edge, edge, LoadStates(refresh, edge, edge))
        }
    }
}
