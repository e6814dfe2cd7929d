/*
 * Turns a queue id into a paged list of queues with profiles, and runs mute, unmute, unfollow,
 * bookmark and insert actions on the view model scope. Setting queueId drives the paging chain:
 * the id is mapped to a data source factory from the queue repository, and switchMap turns that
 * factory into a LiveData paged list with the shared boundary callback attached. Mute actions
 * collect a user id plus channel ids and post them on muteTopics or unMuteTopics, then update the
 * mute table. Unfollow posts channel ids on unSubscriptions before deleting follow data.
 */
package com.syrano.ui.queue

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.syrano.BuildConfig
import com.syrano.adapter.queue.SingleQueueBoundaryCallback
import com.syrano.data.model.MutedTopics
import com.syrano.data.model.Queue
import com.syrano.data.model.QueuesAndProfile
import com.syrano.data.model.UnfollowUsers
import com.syrano.data.repository.QueueRepository
import com.syrano.data.repository.SearchRepository
import com.syrano.data.repository.ZipCodeRepository
import com.syrano.utils.AppConst
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.Executor

class QueueViewModel (application: Application) : AndroidViewModel(application) {
    internal val queueRepository: QueueRepository
    val zipCodeRepository: ZipCodeRepository
    val searchRepository: SearchRepository
    val notificationManager: NotificationManager

    init {
        queueRepository = QueueRepository(application)
        zipCodeRepository = ZipCodeRepository(application)
        searchRepository = SearchRepository(application)
        notificationManager = application.applicationContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Set by unfollowUser with the channel ids of the unfollowed user.
     */
    private val _unSubscription = MutableLiveData<List<String>>()
    val unSubscriptions: LiveData<List<String>> = _unSubscription

    /**
     * Filled by muteUser with the user id and that user's channel ids. For the own user id, it
     * also holds that user's channels from the queue repository.
     */
    internal val _muteTopics = MutableLiveData<List<String>>()
    val muteTopics: LiveData<List<String>> = _muteTopics

    /**
     * Posted by unMuteUser and muteCheck. muteCheck posts an empty list when no mute has expired.
     */
    internal val _unMuteTopics = MutableLiveData<List<String>>()
    val unMuteTopics: LiveData<List<String>> = _unMuteTopics

    fun insertQueue(queue: Queue) {
        viewModelScope.launch {
            queueRepository.insert(queue)
        }
    }

    /**
     * Each new id builds a fresh data source factory and then a fresh paged list.
     */
    val queueId: MutableLiveData<String> = MutableLiveData()
    /**
     * Transformations.map only runs while pagedListLiveData has an active observer, so no factory
     * is created before then.
     */
    private val repoResult: LiveData<DataSource.Factory<Int, QueuesAndProfile>> =
        Transformations.map<String, DataSource.Factory<Int, QueuesAndProfile>>(queueId
        ) { queuesAndProfileFor(this, it) }

    /**
     * Receives the view model scope and the same queue repository that the paging factory reads
     * from.
     */
    val singleQueueBoundaryCallback: SingleQueueBoundaryCallback =
        SingleQueueBoundaryCallback(application.applicationContext,
            queueRepository, viewModelScope)

    private val boundaryCallback: PagedList.BoundaryCallback<QueuesAndProfile> = singleQueueBoundaryCallback

    /**
     * switchMap drops the previous paged list when queueId changes, so observers only see pages
     * for the latest id.
     */
    val pagedListLiveData: LiveData<PagedList<QueuesAndProfile>> = Transformations.switchMap(
        repoResult
    ) { pagedListFor(this, it) }

    /**
     * time picks the expiry. For example, MUTE_WEEK at 10:00 UTC gives a delete time seven days
     * later at 10:00. Any other value leaves the delete time at the current instant.
     */
    fun muteUser(userId:String,time : Int) {
        viewModelScope.launch {
            val mutedUserIds: ArrayList<String> = ArrayList<String>()
            mutedUserIds.add(userId)
            // Only for the own user id are the user's channels from the queue repository added as
            // well.
            if (userId == BuildConfig.USER_ID) {
                mutedUserIds.addAll(queueRepository.getChannelsofUser(userId))
            }
            mutedUserIds.addAll(searchRepository.getChannelIdsOfUser(userId))
            // Observers receive the topic list before the mute row is stored.
            _muteTopics.postValue(mutedUserIds)
            val deleteTime = Calendar.getInstance()
            deleteTime.timeZone = TimeZone.getTimeZone("UTC")
            if (time == AppConst.MUTE_DAY) {
                deleteTime.add(Calendar.DAY_OF_YEAR, 1)
            }else if (time == AppConst.MUTE_WEEK) {
                deleteTime.add(Calendar.DAY_OF_YEAR, 7)
            }else if (time == AppConst.MUTE_MONTH) {
                deleteTime.add(Calendar.DAY_OF_YEAR, 30)
            }else if (time == AppConst.MUTE_YEAR) {
                deleteTime.add(Calendar.DAY_OF_YEAR, 365)
            }
            val mutedTopic = ArrayList<MutedTopics>()
            // The stored value is epoch milliseconds, which do not depend on the time zone. Using
            // UTC only keeps the day arithmetic free of daylight-saving shifts.
            mutedTopic.add(MutedTopics(0, userId, "", 0, deleteTime.timeInMillis))
            queueRepository.insertToMute(mutedTopic)
        }
    }

    /**
     * Mirrors muteUser without an expiry. After posting the topics, it removes the mute row for
     * this user id.
     */
    fun unMuteUser(userId:String) {
        viewModelScope.launch {
            val unMutedUserIds: ArrayList<String> = ArrayList<String>()
            if (userId == BuildConfig.USER_ID) {
                unMutedUserIds.addAll(queueRepository.getChannelsofUser(userId))
            }
            unMutedUserIds.add(userId)
            val channelIds = searchRepository.getChannelIdsOfUser(userId)
            if (channelIds.isNotEmpty()) {
                unMutedUserIds.addAll(channelIds)
            }
            _unMuteTopics.postValue(unMutedUserIds)
            queueRepository.removeFromMute(userId)
        }
    }

    fun unfollowUser(userId:String) {
        // Not cancelled with the view model: the unsubscription pops the screen, possibly before
        // the deletes below are done.
        viewModelScope.launch(NonCancellable) {
            // viewModelScope dispatches on the main thread, so setValue is allowed here. Observers
            // get the ids synchronously, before the deletes start.
            _unSubscription.setValue(searchRepository.getChannelIdsOfUser(userId))
            zipCodeRepository.deleteAccountToFollow(listOf(userId))
            zipCodeRepository.deleteChannelsOfUser(userId)
            val unfollowUsers = UnfollowUsers(0, userId, "", "User")
            zipCodeRepository.insertUnfollowUser(unfollowUsers)
            // Notification channel groups exist only from API 26 (O).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.deleteNotificationChannelGroup(userId)
            }
        }
    }

    fun bookmarkQueue(queueId: String, isBookmarked : Boolean) {
        viewModelScope.launch {
           queueRepository.bookmarkQueue(queueId)
        }
    }

    /**
     * runBlocking blocks the calling thread until the repository returns the muted ids. The result
     * is true only when userId is among them.
     */
    fun isUserMuted(userId: String):Boolean {
        val mutedUserIds = runBlocking { queueRepository.getMutedUsers() }
        if (mutedUserIds.contains(userId)) {
            return true
        }
        return false
    }

    /**
     * Releases every mute whose delete time has passed relative to the current time. It posts the
     * unmuted user ids and their channel ids, then removes those rows in one call.
     */
    fun muteCheck() {
        viewModelScope.launch {
            val unmutedUserIds = ArrayList<String>()
            val expiredMutedUserIds: List<String> =
                queueRepository.getExpiredMute(System.currentTimeMillis())
            if (expiredMutedUserIds.contains(BuildConfig.USER_ID)) {
                unmutedUserIds.addAll(queueRepository.getChannelsofUser(BuildConfig.USER_ID))
            }
            if (expiredMutedUserIds.isNotEmpty()) {
                unmutedUserIds.addAll(expiredMutedUserIds)
                val channelIds = searchRepository.getChannelIdsOfUsers(expiredMutedUserIds)
                if (channelIds.isNotEmpty()) {
                    unmutedUserIds.addAll(channelIds)
                }
            }
            _unMuteTopics.postValue(unmutedUserIds)
            queueRepository.removeFromMute(expiredMutedUserIds)
        }
    }

    companion object {

        /**
         * Called by the map in repoResult; the factory comes from the queue repository for the
         * given id.
         */
        fun queuesAndProfileFor(
            queueViewModel: QueueViewModel,
            queueId: String
        ): DataSource.Factory<Int, QueuesAndProfile> {
            return queueViewModel.queueRepository.queuesAndProfile(queueId)
        }

        fun pagedListFor(
            queueViewModel: QueueViewModel,
            repoResult: DataSource.Factory<Int, QueuesAndProfile>?
        ): LiveData<PagedList<QueuesAndProfile>> {
            // Gives the callback the queueId LiveData itself, not its current value.
            queueViewModel.singleQueueBoundaryCallback.queueId = queueViewModel.queueId
            val pagedListConfig: PagedList.Config? = AppConst.AppConfig.pagedListConfig
            // A missing config or a null factory throws IllegalArgumentException instead of
            // returning a list.
            return if (pagedListConfig == null) {
                throw IllegalArgumentException("PagedList.Config must be provided")
            } else if (repoResult == null) {
                throw IllegalArgumentException("DataSource.Factory must be provided")
            } else {
                LivePagedListBuilder(repoResult, pagedListConfig)
                    .setBoundaryCallback(queueViewModel.boundaryCallback).build()
            }
        }
    }
}
