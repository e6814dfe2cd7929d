/*
 * Holds the state for the bookmark screen: a paged list of bookmarked queues with their profiles,
 * and the user actions of bookmarking, unfollowing, muting and unmuting. The pages come from the
 * bookmarked-queue source in QueueRepository, and the boundary callback loads more when the list
 * runs out. Each action runs in viewModelScope, writes through the repositories and publishes a
 * list of ids on one of three LiveData streams for the UI to act on. muteCheck clears mutes that
 * have run out and publishes their ids the same way unMuteUser does.
 */
package com.syrano.ui.bookmark

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.syrano.BuildConfig
import com.syrano.adapter.queue.BookmarkBoundaryCallback
import com.syrano.data.model.MutedTopics
import com.syrano.data.model.QueuesAndProfile
import com.syrano.data.model.UnfollowUsers
import com.syrano.data.repository.QueueRepository
import com.syrano.data.repository.SearchRepository
import com.syrano.data.repository.ZipCodeRepository
import com.syrano.utils.AppConst
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class BookmarkViewModel(application: Application) : AndroidViewModel(application) {

    val queueRepository = QueueRepository(application)
    val zipCodeRepository = ZipCodeRepository(application)
    val searchRepository = SearchRepository(application)


    /**
     * Holds the channel ids of the last user passed to unfollowUser.
     */
    private val _unSubscription = MutableLiveData<List<String>>()
    val unSubscriptions: LiveData<List<String>> = _unSubscription

    /**
     * Holds the user id and channel ids posted by muteUser.
     */
    private val _muteTopics = MutableLiveData<List<String>>()
    val muteTopics: LiveData<List<String>> = _muteTopics

    /**
     * Filled by both unMuteUser and muteCheck, so an observer cannot tell which of them posted a
     * value.
     */
    private val _unMuteTopics = MutableLiveData<List<String>>()
    val unMuteTopics: LiveData<List<String>> = _unMuteTopics

    /**
     * Shares this ViewModel's repository and scope, so its loads stop when the ViewModel is
     * cleared.
     */
    val bookmarkBoundaryCallback: BookmarkBoundaryCallback = BookmarkBoundaryCallback(
        application.applicationContext,
        queueRepository, viewModelScope
    )

    /**
     * The builder pages bookmarkedQueues with the shared config and calls the boundary callback
     * when the stored data is used up.
     */
    val pagedListLiveData: LiveData<PagedList<QueuesAndProfile>> = LivePagedListBuilder(
        queueRepository.bookmarkedQueues,
        AppConst.AppConfig.pagedListConfig
    ).setBoundaryCallback(bookmarkBoundaryCallback).build()

    fun bookmarkQueue(queueId: String, isBookmark: Boolean) {
        viewModelScope.launch {
            queueRepository.bookmarkQueue(queueId)
        }
    }

    /**
     * The two coroutines below are launched on their own, so the channel lookup and the deletions
     * have no set order between them.
     */
    fun unfollowUser(userId: String) {
        viewModelScope.launch {
            val channelIds = searchRepository.getChannelIdsOfUser(userId)
            // Uses the value setter rather than postValue because viewModelScope runs on the main
            // thread.
            _unSubscription.value = channelIds
            println("unsub data " + unSubscriptions.value)
        }
        viewModelScope.launch {
            zipCodeRepository.deleteAccountToFollow(listOf(userId))
            zipCodeRepository.deleteChannelsOfUser(userId)
            val usersListEntity = UnfollowUsers(userId = userId, type = "User")
            zipCodeRepository.insertUnfollowUser(usersListEntity)
        }


    }

    fun muteUser(userId: String, time: Int) {
        viewModelScope.launch {
            val list = ArrayList<String>()
            list.add(userId)

            // This account's own channels are muted along with it
            if (userId == BuildConfig.USER_ID) {
                list.addAll(queueRepository.getChannelsofUser(userId))
            }

            list.addAll(searchRepository.getChannelIdsOfUser(userId))

            _muteTopics.postValue(list)

            // The finish time is the current time plus the chosen span. For example, MUTE_WEEK
            // moves it forward by 7 days. A time value that matches none of the cases leaves it at
            // the current time.
            val expirationTime = Calendar.getInstance()
            expirationTime.timeZone = TimeZone.getTimeZone("UTC")
            when (time) {
                AppConst.MUTE_DAY -> expirationTime.add(Calendar.DAY_OF_YEAR, 1)
                AppConst.MUTE_WEEK -> expirationTime.add(Calendar.DAY_OF_YEAR, 7)
                AppConst.MUTE_MONTH -> expirationTime.add(Calendar.DAY_OF_YEAR, 30)
                AppConst.MUTE_YEAR -> expirationTime.add(Calendar.DAY_OF_YEAR, 365)
            }


            // Stores one record per call, keyed by userId.
            val mutedTopics = ArrayList<MutedTopics>()
            mutedTopics.add(
                MutedTopics(
                    userId = userId,
                    finishTime = expirationTime.timeInMillis
                )
            )
            queueRepository.insertToMute(mutedTopics)
        }
    }

    fun unMuteUser(userId: String) {
        viewModelScope.launch {
            val data = ArrayList<String>()
            // Builds the same kinds of ids as muteUser, so observers can reverse the earlier mute.
            if (userId == BuildConfig.USER_ID) {
                data.addAll(queueRepository.getChannelsofUser(BuildConfig.USER_ID))
            }
            data.add(userId)


            val list = searchRepository.getChannelIdsOfUser(userId)
            if (list.isNotEmpty()) {
                data.addAll(list)
            }
            _unMuteTopics.postValue(data)

            queueRepository.removeFromMute(userId)
        }

    }

    fun muteCheck() {
        viewModelScope.launch {

            val result = ArrayList<String>()
            // The repository is queried with the current time in epoch milliseconds.
            val muteExpired =
                queueRepository.getExpiredMute(System.currentTimeMillis())

            if (muteExpired.contains(BuildConfig.USER_ID)) {
                result.addAll(queueRepository.getChannelsofUser(BuildConfig.USER_ID))
            }

            if (muteExpired.isNotEmpty()) {
                result.addAll(muteExpired)
                val list = searchRepository.getChannelIdsOfUsers(muteExpired)
                if (list.isNotEmpty()) {
                    result.addAll(list)
                }

            }

            // Posted even when nothing has expired, in which case observers get an empty list.
            _unMuteTopics.postValue(result)

            // Runs only after the ids are posted, so the channel lookups above still see every
            // expired user.
            queueRepository.removeFromMute(muteExpired)
        }
    }


    fun isUserMuted(userId: String): Boolean {
        // Blocks the calling thread until the muted-user list is read. Returns true only if userId
        // is in that list.
        return runBlocking {
            queueRepository.getMutedUsers().contains(userId)
        }
    }


}
