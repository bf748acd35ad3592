/*
 * Passes the caller's ContinuationInterceptor to collector via resume, then calls flow.M; throws
 * NullPointerException when the context has none.
 */
package app.coroutine

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import x7.d0_2
import x7.g

internal suspend fun ContextForwarder(collector: g<ContinuationInterceptor>, flow: d0_2) {
    collector.resume(coroutineContext[ContinuationInterceptor]!!)
    flow.M()
}
