/*
 * Pages stored queue items with their bookmark state. It saves each fetched page after adding
 * bookmark and tag data to every item.
 */
package com.syrano.data.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.syrano.data.model.Bookmark
import com.syrano.data.model.PinQueues
import com.syrano.data.model.QChannels
import com.syrano.data.model.Queue

@Dao
interface PinDao {

  /**
   * bookmarked holds the matching queueId, or null when there is no bookmark. Rows with a lower
   * isEvent come first, and within each group the newest come first.
   */
  @Query("SELECT queuesDatabase.*, bookmarkDatabase.queueId AS bookmarked FROM queuesDatabase LEFT " +
          "JOIN bookmarkDatabase ON queuesDatabase._id = bookmarkDatabase.queueId ORDER BY " +
          "queuesDatabase.isEvent ASC, queuesDatabase.postedTime DESC")
  fun select(): DataSource.Factory<Int, Queue>

  @Query("SELECT * FROM qChannelsDatabase WHERE id IN (:channelId)")
  suspend fun getTagsUsingIds(channelId: List<String>): List<QChannels>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(pinQueues: PinQueues)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(pinQueues: List<PinQueues>)

  @Query("DELETE FROM queuesDatabase")
  fun deleteRange()

  @Delete
  suspend fun delete(pinQueues: PinQueues)

  @Transaction
  suspend fun updatePinQueues(
    queues: List<PinQueues>,
    isFirstPage: Boolean,
    hasLoadedAllItems: Boolean = false
  ) {
    if (isFirstPage) {
      deleteRange()
    }
    // Items are inserted one at a time after enrichment, and bookmarked is only ever set to true
    // here, never cleared. Tags follow the order in which the query returns channels, and ids with
    // no stored channel are skipped, so a channelList of [a, b] with only a stored gives one tag.
    queues.forEach {
      val bookmarkedQueue = selectBookmark(it._id)
      if (bookmarkedQueue != null) {
        it.bookmarked = true
      }
      if (it.channelList != null && it.channelList?.isNotEmpty() == true) {
        val channels = getTagsUsingIds(it.channelList!!)
        val tagsList = arrayListOf<String>()
        channels.forEach { tag ->
          tagsList.add(tag.name)
        }
        it.tags = tagsList
      }
      insert(it)
    }
  }

  @Query("SELECT * FROM bookmarkDatabase WHERE queueId = :queueId")
  suspend fun selectBookmark(queueId: String): Bookmark?
}
