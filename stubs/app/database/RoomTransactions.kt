package app.database

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** Bridge: Room's coroutine execute, run in a transaction. */
object RoomTransactions {
    suspend fun <R> runInTransaction(database: RoomDatabase, callable: Callable<R>): R =
        CoroutinesRoom.execute(database, true, callable)
}
