/*
 * Wraps the local queue, profile, zip code, channel, subscription and mute DAOs, plus a Retrofit
 * API, behind one object built from a Context. Paged views of queues are exposed as
 * DataSource.Factory values. Writes and list reads are suspend functions that mostly forward to a
 * single DAO. The two ID readers merge or deduplicate results before returning them.
 */
package com.syrano.data.repository

import android.content.Context

import androidx.paging.DataSource

import com.syrano.api.ApiInterface
import com.syrano.api.RetrofitService
import com.syrano.data.AppDatabase
import com.syrano.data.dao.ChannelsDao
import com.syrano.data.dao.MuteTopicDao
import com.syrano.data.dao.ProfileDao
import com.syrano.data.dao.QueueDao
import com.syrano.data.dao.SubscriptionsDao
import com.syrano.data.dao.ZipCodeDao
import com.syrano.data.model.MutedTopics
import com.syrano.data.model.Profile
import com.syrano.data.model.Queue
import com.syrano.data.model.QueuesAndProfile
import com.syrano.data.model.SubscribedChannels

class QueueRepository(var application: Context) {
    /**
     * Each DAO is fetched once, when the repository is constructed, and every call on this
     * instance then shares it.
     */
    private val queueDao: QueueDao = AppDatabase.getInstance(application).queueDao()
    private val profileDao: ProfileDao = AppDatabase.getInstance(application).profileDao()
    private val zipCodeDao: ZipCodeDao = AppDatabase.getInstance(application).zipCodeDao()
    private val channelsDao: ChannelsDao = AppDatabase.getInstance(application).channelsDao()
    private val subscriptionsDao: SubscriptionsDao = AppDatabase.getInstance(application).subscriptionDao()
    private val muteDao: MuteTopicDao = AppDatabase.getInstance(application).muteTopicDao()

    val api: ApiInterface = RetrofitService(application).createService(ApiInterface::class.java)
    /**
     * Kotlin runs property initializers in declaration order, so queueDao must stay declared above
     * these factories; if it were moved below them, it would still be null here. Each factory
     * yields a new data source whenever a paged list is built from it.
     */
    val queues: DataSource.Factory<Int, Queue> = queueDao.select()
    val queuesAndProfile: DataSource.Factory<Int, QueuesAndProfile> = queueDao.selectQueueAndProfile()
    val bookmarkedQueues: DataSource.Factory<Int, QueuesAndProfile> = queueDao.bookmarkedQueues()

    suspend fun insert(queue: Queue) {
        queueDao.insert(queue)
    }

    suspend fun insertToMute(mutedChannels: List<MutedTopics>) {
        muteDao.insert(mutedChannels)
    }

    suspend fun removeFromMute(userId: String) {
        muteDao.removeFromMute(userId)
    }

    suspend fun removeFromMute(userIds: List<String>) {
        muteDao.removeFromMute(userIds)
    }

    suspend fun deleteAllQueues() {
        queueDao.deleteRange()
    }

    /**
     * The isFirstPage flag is passed to the DAO unchanged, so any first-page handling lives in the
     * DAO.
     */
    suspend fun insert(queues: List<Queue>, isFirstPage: Boolean) {
        queueDao.updateQueues(queues, isFirstPage)
    }

    fun queues(queueId: String): DataSource.Factory<Int, Queue> {
        return queueDao.select(queueId)
    }

    fun queuesAndProfile(queueId: String): DataSource.Factory<Int, QueuesAndProfile> {
        return queueDao.selectQueuesAndProfile(queueId)
    }

    suspend fun updateBookmarks(queues: List<Queue>) {
        queueDao.updateBookmark(queues)
    }

    suspend fun bookmarkQueue(queueId: String) {
        queueDao.bookMarkQueue(queueId)
    }

    suspend fun insert(profile: Profile) {
        return profileDao.insertProfile(profile)
    }

    suspend fun getChannelsofUser(userId: String): List<String> {
        return channelsDao.getSubscribedChannelofUser(userId)
    }

    suspend fun getSubscribedChannels(userId: String): List<SubscribedChannels>{
        return channelsDao.getSubscribedChannels()
    }

    suspend fun getMutedUsers(): List<String> {
        return muteDao.getMutedUsers()
    }



    suspend fun getChannels(): List<String> {
        return subscriptionsDao.getChannelsId()
    }

    /**
     * Concatenates zip code user IDs and subscription user IDs, then removes duplicates. toSet
     * keeps first-seen order, so zip code IDs come first: for example, [a, b] and [b, c] give [a,
     * b, c]. If either source is empty, only the other's IDs are returned.
     */
    suspend fun getUserIds(): List<String> {
        val userIds = mutableListOf<String>();

        userIds.addAll(zipCodeDao.getUserIds())
        userIds.addAll(subscriptionsDao.getUsersId())
        return userIds.toSet().toList()

    }

    /**
     * The set round trip drops repeated channel IDs while keeping the order in which they first
     * appear.
     */
    suspend fun getSubscribedChannelIds(): List<String>{
        val channelIds = mutableListOf<String>()

        channelIds.addAll(channelsDao.getSubscribedChannelIds())

        return channelIds.toSet().toList()
    }

    suspend fun getBookmarkIds(): List<String> {
        return queueDao.selectBookmarkIdList()
    }

    suspend fun getExpiredMute(time: Long): List<String> {
        return muteDao.getExpiredUsers(time)

    }

}
