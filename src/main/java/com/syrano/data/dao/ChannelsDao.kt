/*
 * Reads and writes cached channels and the set of subscribed channel ids, with paged queries for
 * the UI. Deletions keep any channel whose id appears in subscribedDatabase. updateChannels clears
 * the unsubscribed rows only when the first page of a refresh arrives, so later pages add to what
 * is already stored.
 */
package com.syrano.data.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.syrano.data.model.ChannelsAndUser
import com.syrano.data.model.QChannels
import com.syrano.data.model.SubscribedChannels

@Dao
interface ChannelsDao {
  /**
   * isSubscribed is 1 when the LEFT JOIN finds a matching subscribedDatabase row and 0 when it
   * finds none, so subscribed channels sort first. Rows with an empty type are left out.
   */
  @Transaction
  @Query("SELECT qChannelsDatabase.id , qChannelsDatabase.name , qChannelsDatabase.iconLink , qChannelsDatabase.postCount , qChannelsDatabase.updatedAt , qChannelsDatabase.userId," + "qChannelsDatabase.address , qChannelsDatabase.status , qChannelsDatabase.subscriberCount , qChannelsDatabase.type," + "CASE WHEN subscribedDatabase.channelId IS NULL THEN 0 ELSE 1 END AS isSubscribed FROM qChannelsDatabase LEFT JOIN subscribedDatabase " +
          "ON qChannelsDatabase.id = subscribedDatabase.channelId WHERE qChannelsDatabase.type != '' ORDER BY isSubscribed DESC")
  fun select(): DataSource.Factory<Int, QChannels>


  /**
   * The user columns are aliased to userName and userAddress so they do not clash with the
   * channel's own name and address. Channels with no stored user get nulls in these columns.
   */
  @Query("SELECT qChannelsDatabase.*, usersdatabase.profile, usersdatabase.name as userName, usersdatabase.address as userAddress FROM qChannelsDatabase LEFT JOIN usersdatabase ON qChannelsDatabase.userId = usersdatabase.userId ORDER BY qChannelsDatabase.updatedAt DESC")
  fun selectChannelsAndUser(): DataSource.Factory<Int, ChannelsAndUser>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(channels: List<QChannels>)

  @Update
  suspend fun update(channel: QChannels)

  @Query("DELETE FROM qChannelsDatabase where userId = :id")
  suspend fun deleteChannel(id: String)

  @Query("SELECT * FROM qChannelsDatabase where id in (:channelId) ")
  suspend fun selectChannelById(channelId: List<String>):QChannels

  @Query("DELETE FROM qChannelsDatabase where userId in (:userIds) AND qChannelsDatabase.id NOT IN (SELECT channelId from subscribedDatabase)")
  suspend fun deleteChannelsOfUsers(userIds: List<String>)

  @Query("DELETE FROM qChannelsDatabase where qChannelsDatabase.id NOT IN (SELECT channelId from subscribedDatabase)")
  fun deleteChannels()


  /**
   * Runs as one transaction, so the clear and the insert become visible together. REPLACE lets a
   * page overwrite rows that survived the clear.
   */
  @Transaction
  suspend fun updateChannels(
    channels: List<QChannels>,
    isFirstPage: Boolean,
    hasLoadedAllItems: Boolean = false
  ) {
    if (isFirstPage) {
      deleteChannels()
    }
    insert(channels)
  }

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertSubscribedChannels(subscribedChannels: List<SubscribedChannels>)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertSubscribedChannel(subscribedChannels: SubscribedChannels)

  @Query("SELECT distinct channelId FROM subscribedDatabase")
  suspend fun getSubscribedChannelIds(): List<String>

  @Query("SELECT distinct id FROM qChannelsDatabase where userId = :userId AND id IN (SELECT distinct channelId FROM subscribedDatabase)")
  suspend fun getSubscribedChannelofUser(userId: String): List<String>

  @Query("SELECT * FROM subscribedDatabase")
  suspend fun getSubscribedChannels(): List<SubscribedChannels>
}
