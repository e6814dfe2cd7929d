/*
 * Stores mutes per user and channel, each with a finish time, and lets callers find and lift the
 * expired ones.
 */
package com.syrano.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.syrano.data.model.MutedTopics

@Dao
interface MuteTopicDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(channels: List<MutedTopics>)

    @Query("select channelId from muted_topics where userId = :userId")
    suspend fun getChannels(userId: String): List<String>

    @Update
    suspend fun update(channel: MutedTopics)

    /**
     * The comparison is strict: with time 1000, a row finishing at 900 is returned but one
     * finishing at 1000 is not. A user appears once however many of their channels have expired.
     */
    @Query("Select distinct userId from muted_topics where :time > finishTime")
    suspend fun getExpiredUsers(time: Long): List<String>

    @Query("Select distinct userId from muted_topics")
    suspend fun getMutedUsers(): List<String>

    @Query("delete from muted_topics where userId = :userId")
    suspend fun removeFromMute(userId: String)

    @Query("delete from muted_topics where userId in (:userIds)")
    suspend fun removeFromMute(userIds: List<String>)
}
