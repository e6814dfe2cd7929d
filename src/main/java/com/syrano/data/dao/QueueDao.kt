/*
 * Room access to cached queue items and the bookmark table that marks some of them as kept. Paged
 * reads come back as DataSource.Factory, newest created_at first, and the joined reads reshape
 * queue rows into feed-item columns. Each queue row's bookmarked flag mirrors whether a bookmark
 * row exists for its _id; bookMarkQueue and updateBookmark change both together. updateQueues
 * saves fetched pages, and the bookmark table decides which rows survive a first-page refresh and
 * which incoming queues get their flag restored.
 */
package com.syrano.data.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.orhanobut.logger.Logger
import com.syrano.data.model.Bookmark
import com.syrano.data.model.QChannels
import com.syrano.data.model.Queue
import com.syrano.data.model.QueuesAndProfile

@Dao
interface QueueDao {

    @Query("Select * From queue Order By created_at DESC")
    fun select(): DataSource.Factory<Int, Queue>

    /**
     * Each queue row gets fixed feed columns: feed_type_id is 1, link, title and caption are
     * empty, gif_index is 0, and total_views is cast to an integer views_count. The LEFT JOIN
     * keeps queues with no bookmark, whose bookmark columns come back null.
     */
    @Query("SELECT * FROM (SELECT 1  as feed_type_id, _id, user_id, created_at, user:user_id(_id, handle_name, user_name, profile_photo), thumbnails, tags,  '' as link, '' as title, '' as caption, 0 as gif_index, Cast(total_views AS INTEGER) as views_count FROM queue Order By created_at DESC) queue LEFT JOIN bookmark ON queue._id = bookmark.queue_id")
    fun selectQueueAndProfile(): DataSource.Factory<Int, QueuesAndProfile>

    /**
     * REPLACE means a queue whose _id is already stored overwrites the old row; updateQueues
     * relies on this to refresh items.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(queues: List<Queue>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(queue: Queue)

    /**
     * Removes every queue that no bookmark row points to, so bookmarked items outlive a first-page
     * refresh.
     */
    @Query("Delete From queue Where _id Not IN (Select queue_id From Bookmark)")
    fun deleteRange()

    /**
     * Only the bookmark row goes; the queue's bookmarked flag stays as stored until updateQueue is
     * called, as bookMarkQueue does.
     */
    @Query("Delete From BOOKMARK WHERE queue_id = :queueId")
    suspend fun deleteBookmark(queueId: String)

    /**
     * Same shape as selectQueueAndProfile, but filtered to the given _id and with channel_id added
     * to the user columns.
     */
    @Query(
        "SELECT * FROM (SELECT 1  as feed_type_id, _id, user_id, created_at, user:user_id(_id, handle_name, user_name, profile_photo, channel_id), thumbnails, tags,  '' as link, '' as title, '' as caption, 0 as gif_index, Cast(total_views AS INTEGER) as views_count FROM queue Where _id =:queueId ORDER BY created_at DESC) queue LEFT JOIN bookmark ON queue._id = bookmark.queue_id"
    )
    fun selectQueuesAndProfile(queueId: String): DataSource.Factory<Int, QueuesAndProfile>


    /**
     * Matches the stored row by primary key and does not insert one that is absent.
     */
    @Update
    suspend fun updateQueue(queue: Queue)


    @Query("SELECT * FROM queue WHERE _id =:queueId")
    fun selectQueue(queueId: String): Queue


    @Query("SELECT * FROM queue WHERE _id =:queueId")
    fun select(queueId: String): DataSource.Factory<Int, Queue>


    /**
     * Uses the default conflict strategy, unlike the REPLACE used by the queue inserts.
     */
    @Insert
    suspend fun insertBookmark(bookmark: Bookmark)

    @Delete
    suspend fun delete(queue: Queue)

    @Query("Delete From BOOKMARK")
    suspend fun deleteBookmark()


    /**
     * The inner join returns only queues that have a bookmark row.
     */
    @Query("SELECT * FROM QUEUE INNER JOIN BOOKMARK ON QUEUE._id = BOOKMARK.queue_id")
    fun bookmarkedQueues(isBookmarked: Boolean = true): DataSource.Factory<Int, QueuesAndProfile>

    /**
     * updateBookmark subtracts the incoming ids from this list to find the queues that lose their
     * bookmark.
     */
    @Query("SELECT queue_id FROM BOOKMARK")
    suspend fun selectBookmarkIdList(): List<String>


    @Query("SELECT * FROM bookmark WHERE queue_id = :queueId")
    suspend fun selectBookmark(queueId: String): Bookmark?


    @Query("SELECT * FROM channel WHERE _id IN (:channelId)")
    suspend fun getTagsUsingIds(channelId: List<String>): List<QChannels>


    /**
     * When isFirstPage is true, stored queues without a bookmark are cleared first. Each incoming
     * queue then gets its flag from the bookmark table and its channel ids turned into names, and
     * is saved with REPLACE. Example: with two stored queues, one bookmarked, a first page of
     * three removes the other one and leaves four rows.
     */
    suspend fun updateQueues(
        queues: List<Queue>,
        isFirstPage: Boolean,
        hasLoadedAllItems: Boolean = false
    ) {
        if (isFirstPage)
            deleteRange()
        queues.forEach { queue ->
            if (selectBookmark(queue._id) != null)
                // The flag is only raised here, never cleared, so an incoming true stays true even
                // without a bookmark row.
                queue.bookmarked = true


            // Resolve the channel ids into their names for the tags
            val channelsIds = queue.channelList
            // A null or empty channelList leaves the queue's tags as they arrived.
            if (!channelsIds.isNullOrEmpty()) {
                // Ids with no channel row add no name, and the query sets no order, so the names
                // need not follow the id list.
                val tags = getTagsUsingIds(channelsIds)
                val tagsList = ArrayList<String>()
                tags?.forEach { tagsList.add(it.name) }
                queue.tags = tagsList
            }

            insert(queue)
        }
    }

    suspend fun bookMarkQueue(queueId: String) {
        val queue = selectQueue(queueId)

        // Logs the value the flag is about to take, before it is flipped.
        Logger.d("Value ${!queue.bookmarked}")

        queue.bookmarked = !queue.bookmarked

        // The bookmark row is added or removed to match the flipped flag, and then updateQueue
        // stores the flag, keeping both in step.
        if (queue.bookmarked) {
            insertBookmark(Bookmark(queue_id = queueId))
        } else {
            deleteBookmark(queueId)
        }
        updateQueue(queue)
    }

    /**
     * Replaces all bookmarks with the given list; every passed queue ends up bookmarked and is
     * re-saved through updateQueues, and a stored queue left out of the list is no longer bookmarked.
     */
    suspend fun updateBookmark(queues: List<Queue>) {
        (selectBookmarkIdList() - queues.map { it._id }).forEach { id -> selectQueue(id)?.let { updateQueue(it.apply { bookmarked = false }) } }
        // Clearing every bookmark first means each passed id is inserted into an empty table and
        // meets no existing row.
        deleteBookmark()
        val updatedQueues = ArrayList<Queue>()
        queues.forEach {
            insertBookmark(Bookmark(queue_id = it._id))
            it.bookmarked = true
            updatedQueues.add(it)
        }
        // isFirstPage is false, so nothing is cleared, and the per-queue bookmark lookup now finds
        // the rows just inserted.
        updateQueues(updatedQueues, false)
    }

}
