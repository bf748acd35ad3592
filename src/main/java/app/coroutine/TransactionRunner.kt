package app.coroutine

import androidx.room.RoomDatabase
import androidx.room.withTransaction

// Runs block inside a Room transaction on the database's transaction thread; an exception ends the
// transaction without marking it successful.
suspend fun <R> RoomDatabase.TransactionRunner(block: suspend () -> R): R {
    return withTransaction(block)
}
