// Stand-in for androidx.paging (paging 3 is not served to this build): page sizes for Pager.
package androidx.paging

/**
 * Unlike androidx.paging, bad sizes are not rejected here.
 */
class PagingConfig @JvmOverloads constructor(
    @JvmField val pageSize: Int,
    @JvmField val prefetchDistance: Int = pageSize,
    @JvmField val enablePlaceholders: Boolean = true,
    @JvmField val initialLoadSize: Int = pageSize * 3,
    @JvmField val maxSize: Int = MAX_SIZE_UNBOUNDED,
    @JvmField val jumpThreshold: Int = Int.MIN_VALUE
) {
    companion object {
        const val MAX_SIZE_UNBOUNDED = Int.MAX_VALUE
    }
}
