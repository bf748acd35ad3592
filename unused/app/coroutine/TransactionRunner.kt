// moved from src/main/java/app/coroutine/TransactionRunner.kt: inner block of Room's withTransaction written against Room internals (TransactionElement is internal to room-ktx, x7.j0_2 = its control Job); the file now calls the public RoomDatabase.withTransaction
package app.coroutine

import kotlin.coroutines.coroutineContext
import x7.j0_2

suspend fun <R> TransactionDatabase.TransactionRunner(block: suspend () -> R): R {
    // Throws NullPointerException when the coroutine context holds no TransactionElement.
    val transactionElement = coroutineContext[TransactionElement]!!
    // Counted before the outer try, so its finally always undoes this increment, even when
    // beginTransaction throws.
    transactionElement.referenceCount.incrementAndGet()
    return try {
        beginTransaction()
        try {
            val result = block()
            // Reached only if block returns; an exception ends the transaction without marking it
            // successful.
            setTransactionSuccessful()
            result
        } finally {
            endTransaction()
        }
    } finally {
        // At 0 the last nested runner has left, and the element's continuation resumes with null.
        // Below 0, the releases outnumber the increments.
        val count = transactionElement.referenceCount.decrementAndGet()
        // Example: starting from 0, two nested runners raise the count to 2; the inner exit leaves
        // 1, and the outer exit leaves 0.
        if (count < 0) {
            // Because it is thrown from finally, this replaces any exception that block or the
            // transaction raised.
            throw IllegalStateException("Transaction was never started or was already released.")
        } else if (count == 0) {
            (transactionElement.continuation as j0_2).c(null)
        }
    }
}
