/*
 * Backs the home screen with two paged lists: queues with their profiles, and pinned queues. Each
 * list reads from a repository source, and its boundary callback is kicked once at construction.
 * User actions such as unfollowing, muting and unmuting run as coroutines in viewModelScope. They
 * update the local repositories and publish lists of user and channel ids through LiveData for
 * observers to act on. A mute is stored with a UTC finish time, and muteCheck later clears the
 * mutes that have expired.
 */
package com.syrano.ui.home

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.syrano.BuildConfig
import com.syrano.adapter.pin.PinBoundaryCallback
import com.syrano.adapter.queue.QueueAndProfileBoundaryCallback
import com.syrano.data.model.MutedTopics
import com.syrano.data.model.Queue
import com.syrano.data.model.QueuesAndProfile
import com.syrano.data.model.UnfollowUsers
import com.syrano.data.repository.PinRepository
import com.syrano.data.repository.ProfileRepository
import com.syrano.data.repository.QueueRepository
import com.syrano.data.repository.SearchRepository
import com.syrano.data.repository.ZipCodeRepository
import com.syrano.utils.AppConst
import com.syrano.utils.PreferenceHelper
import com.syrano.utils.extentions.getChannels
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import android.content.SharedPreferences

class HomeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the channel ids of the last unfollowed user. It is set with setValue because the
     * coroutine runs on the main dispatcher, so the value can be read back right away.
     */
    private val _unSubscription = MutableLiveData<List<String>>()
    val unSubscriptions: LiveData<List<String>> = _unSubscription

    private val _muteTopics = MutableLiveData<List<String>>()
    val muteTopics: LiveData<List<String>> = _muteTopics

    /**
     * Both unMuteUser and muteCheck post here. With postValue, a later post can replace an earlier
     * one before observers see it.
     */
    private val _unMuteTopics = MutableLiveData<List<String>>()
    val unMuteTopics: LiveData<List<String>> = _unMuteTopics

    val queueRepository: QueueRepository = QueueRepository(application)
    val profileRepository: ProfileRepository = ProfileRepository(application)
    val pinRepository: PinRepository = PinRepository(application)
    val zipCodeRepository: ZipCodeRepository = ZipCodeRepository(application)
    val searchRepository: SearchRepository = SearchRepository(application)
    val notificationManager = application.applicationContext.getSystemService(
        Context.NOTIFICATION_SERVICE
    ) as NotificationManager

    val queueAndProfileBoundaryCallback =
        QueueAndProfileBoundaryCallback(
            application.applicationContext,
            queueRepository,
            viewModelScope
        )

    /**
     * Page size and prefetch come from the shared config. When the source reaches its end, the
     * boundary callback is asked for more.
     */
    val pagedQueueAndProfileListLiveData: LiveData<PagedList<QueuesAndProfile>> =
        LivePagedListBuilder(
            queueRepository.queuesAndProfile,
            AppConst.AppConfig.pagedListConfig
        )
            .setBoundaryCallback(queueAndProfileBoundaryCallback).build()

    /**
     * Init blocks and property initializers run in declaration order. This call therefore runs
     * after the queue callback and list exist, and it starts a load whether or not the source
     * already has rows.
     */
    init {
        queueAndProfileBoundaryCallback.onZeroItemsLoaded()

    }

    val pinBoundaryCallback =
        PinBoundaryCallback(
            application.applicationContext,
            pinRepository,queueRepository,
            viewModelScope
        )

    val pagedPinLiveData: LiveData<PagedList<Queue>> =
        LivePagedListBuilder(
            pinRepository.pinQueues,
            AppConst.AppConfig.pagedListConfig
        )
            .setBoundaryCallback(pinBoundaryCallback).build()

    /**
     * Must stay below pinBoundaryCallback. If it were moved above it, the property would still be
     * uninitialized when this runs.
     */
    init {
        pinBoundaryCallback.onZeroItemsLoaded()
    }

    /**
     * Gathers the user's channel ids, then removes the follow entry and the user's channels, and
     * records an unfollow of type "User". invokeOnCompletion also fires on failure or
     * cancellation, so the queue list is re-requested either way.
     */
    fun unfollowUser(
        userId: String
    ) {
        viewModelScope.launch {
            //unsubscribedChannels
            _unSubscription.value = searchRepository.getChannelIdsOfUser(userId)
            System.out.println("unsub data ${unSubscriptions.value}")
            zipCodeRepository.deleteAccountToFollow(listOf(userId))
            zipCodeRepository.deleteChannelsOfUser(userId)
            zipCodeRepository.insertUnfollowUser(UnfollowUsers(userId = userId, type = "User"))
            // Notification channel groups exist only from API 26, so older devices skip this call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                notificationManager.deleteNotificationChannelGroup(userId)
        }.invokeOnCompletion {
            queueAndProfileBoundaryCallback.onZeroItemsLoaded()
        }
    }

    fun insertQueue(queue: Queue) {
        viewModelScope.launch {
            queueRepository.insert(queue = queue)
        }
    }

    fun bookmarkQueue(queueId: String, inProgress: Boolean) {
        viewModelScope.launch {
            queueRepository.bookmarkQueue(queueId)
        }
    }

    /**
     * runBlocking blocks the calling thread until the muted-user list is read. The result is true
     * only for an exact id match.
     */
    fun isUserMuted(userId: String): Boolean = runBlocking {
        queueRepository.getMutedUsers().contains(userId)
    }

    /**
     * Runs a one-time migration when the stored LastVersion is below 29 (0 when never stored). It
     * merges the repository's channels into the context's channel set, saves them comma-joined,
     * and then stores 29. For example, 28 migrates, while 29 or more returns at once.
     */
    fun checkUpdate(preferences: SharedPreferences) {
        viewModelScope.launch {
            val version = preferences.getInt("LastVersion", 0)
            when {
                version < 29 -> {
                    val queuesAndProfile = queueRepository.getChannels().toSet()
                    val channels = getApplication<Application>().applicationContext.getChannels()
                    channels.addAll(queuesAndProfile)
                    PreferenceHelper.set(preferences, "channels", channels.joinToString(","))
                    PreferenceHelper.set(preferences, "LastVersion", 29)
                }
                else -> return@launch
            }
        }
    }

    /**
     * Posts the user id and its channel ids as topics to mute, then stores a mute row whose finish
     * time is now plus the chosen period.
     */
    fun muteUser(userId: String, time: Int) {

        viewModelScope.launch {
            val forChannels = ArrayList<String>()
            forChannels.add(userId)
            // Only for the app's own user are the queue repository's channels added as well.
            if (userId == BuildConfig.USER_ID) {
                forChannels.addAll(queueRepository.getChannelsofUser(userId))
            }
            forChannels.addAll(searchRepository.getChannelIdsOfUser(userId))
            _muteTopics.postValue(forChannels)
            val calendar = Calendar.getInstance()
            // Adding days in UTC keeps each day at exactly 86,400,000 ms. For example, now = 1,000
            // with MUTE_WEEK gives 1,000 + 7 × 86,400,000 = 604,801,000.
            calendar.timeZone = TimeZone.getTimeZone("UTC")
            // A time matching none of the four constants leaves finishTime at the current moment,
            // so a later muteCheck sees the mute as already expired.
            when (time) {
                AppConst.MUTE_DAY -> calendar.add(Calendar.DAY_OF_YEAR, 1)
                AppConst.MUTE_WEEK -> calendar.add(Calendar.DAY_OF_YEAR, 7)
                AppConst.MUTE_MONTH -> calendar.add(Calendar.DAY_OF_YEAR, 30)
                AppConst.MUTE_YEAR -> calendar.add(Calendar.DAY_OF_YEAR, 365)
            }
            val mutedTopics = ArrayList<MutedTopics>()
            mutedTopics.add(
                MutedTopics(
                    userId = userId,
                    finishTime = calendar.timeInMillis
                )
            )
            queueRepository.insertToMute(mutedTopics)
        }
    }

    /**
     * Builds the same set of ids as muteUser, but puts the own user's channels first. It then
     * posts the list and deletes that user's mute row.
     */
    fun unMuteUser(userId: String) {
        viewModelScope.launch {
            val forChannels = ArrayList<String>()
            if (userId == BuildConfig.USER_ID) {
                forChannels.addAll(queueRepository.getChannelsofUser(BuildConfig.USER_ID))
            }
            forChannels.add(userId)
            val channelIds = searchRepository.getChannelIdsOfUser(userId)
            if (channelIds.isNotEmpty())
                forChannels.addAll(channelIds)

            _unMuteTopics.postValue(forChannels)
            queueRepository.removeFromMute(userId)
        }
    }

    /**
     * Reads the users whose mute has expired as of now and posts their ids along with their
     * channels. It posts even an empty list, so observers get a value on every call. For example,
     * if user A and the own user expired, the list is the own channels, then A and the own id,
     * then the search channels of both.
     */
    fun muteCheck() {
        viewModelScope.launch {
            val currentTime = System.currentTimeMillis()
            val userList = ArrayList<String>()
            val unMuteUsers = queueRepository.getExpiredMute(currentTime)
            if (unMuteUsers.contains(BuildConfig.USER_ID))
                userList.addAll(queueRepository.getChannelsofUser(BuildConfig.USER_ID))
            if (unMuteUsers.isNotEmpty()) {
                userList.addAll(unMuteUsers)
                val allChannels = searchRepository.getChannelIdsOfUsers(unMuteUsers)
                if (allChannels.isNotEmpty())
                    userList.addAll(allChannels)
            }
            _unMuteTopics.postValue(userList)
            queueRepository.removeFromMute(unMuteUsers)

        }
    }

}
