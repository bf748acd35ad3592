package app.ads.banner

import v1.n0_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class PickAdapterTask(
    private val scope: CoroutineScope,
    private val fragment: PickerFragment
) {
    suspend fun run(result: n0_2) {
        // Results arriving after the scope is cancelled never reach the adapter.
        if (scope.isActive) {
            fragment.pickAdapter.b(result)
        }
    }
}
