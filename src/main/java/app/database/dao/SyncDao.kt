package app.database.dao

import androidx.lifecycle.LiveData
import app.article.LatestComment2
import app.content.LatestCommentWithProfiles

/**
 * insertAll is a suspend function: on the JVM it takes the list and a continuation and returns
 * its result as Object.
 */
interface SyncDao {
    fun observeAll(): LiveData<List<LatestCommentWithProfiles>>

    suspend fun insertAll(list: ArrayList<LatestComment2>)
}
