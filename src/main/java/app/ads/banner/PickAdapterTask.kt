/*
 * Submits a paging snapshot to the fragment's adapter while the scope stays active.
 */
package app.ads.banner

import androidx.paging.PagingData

import any.icon.database.app.AppBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class PickAdapterTask(
    private val scope: CoroutineScope,
    private val fragment: BannerFragment
) {
    suspend fun run(result: PagingData<AppBean>) {
        if (scope.isActive) {
            // submitData suspends until a newer snapshot replaces this one.
            fragment.adapter!!.submitData(result)
        }
    }
}
