// Stands for androidx.room.RoomDatabaseKt (room-ktx): withTransaction.
package invalidation

import androidx.room.RoomDatabase
import androidx.room.withTransaction

/**
 * b runs block through Room's withTransaction, so its database calls share one transaction that
 * rolls back if block throws.
 */
object y_2 {
    @JvmStatic
    suspend fun <R> b(db: RoomDatabase, block: suspend () -> R): R = db.withTransaction(block)
}
