/*
 * Backs the zip code screen: it pages the stored zip codes from ZipCodeRepository, follows the
 * accounts the server returns for a pincode, and removes what was stored for one.
 * getAccountsToFollow makes a Retrofit call, and its success callback starts a coroutine that
 * filters the users against locally unfollowed ids. That coroutine stores profiles, followers,
 * channels, the zip code and subscription rows, and builds notification channels.
 * deleteSubscriptions reads a zip code's user and channel ids back from the database before
 * deleting its records. Both methods fill the public ArrayLists before setting topicSubscription
 * or topicUnSubscription to true, so an observer of either flag sees the lists already filled.
 */
package com.syrano.ui.zipcode

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.preference.PreferenceManager

import com.syrano.BuildConfig
import com.syrano.data.model.AccountsToFollowResponseData
import com.syrano.data.model.Profile
import com.syrano.data.model.RequestPinCode
import com.syrano.data.model.SubscribedChannels
import com.syrano.data.model.Subscriptions
import com.syrano.data.model.ZipCode
import com.syrano.data.repository.ChannelsRepository
import com.syrano.data.repository.QueueRepository
import com.syrano.data.repository.ZipCodeRepository
import com.syrano.utils.AppConst

import timber.log.Timber

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.ArrayList

import kotlinx.coroutines.launch

class ZipCodeViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built in init from the repository's zipcodes source with the page settings in AppConst, and
     * loads pages of strings only while observed.
     */
    val pagedListLiveData: LiveData<PagedList<String>>
    val queueRepository: QueueRepository
    val zipCodeRepository: ZipCodeRepository
    /**
     * Read only for the "notify_tone" flag, which defaults to true when never set.
     */
    private val preference: SharedPreferences
    val channelRepository: ChannelsRepository

    private val _isLoading = MutableLiveData(false)
    /**
     * Each public getter returns the same MutableLiveData as its backing field, so observers can
     * also write to it.
     */
    val isLoading: MutableLiveData<Boolean> get() = _isLoading

    /**
     * Has no initial value, so it holds null until set.
     */
    val _isSubscribed = MutableLiveData<Boolean>()
    val isSubscribed: MutableLiveData<Boolean> get() = _isSubscribed

    private val _topicSubscription = MutableLiveData(false)
    val topicSubscription: MutableLiveData<Boolean> get() = _topicSubscription

    /**
     * Starts as null, unlike _topicSubscription, which starts as false, and deleteSubscriptions
     * only ever sets it to true.
     */
    val _topicUnSubscription = MutableLiveData<Boolean>()
    val topicUnSubscription: MutableLiveData<Boolean> get() = _topicUnSubscription

    /**
     * These lists are fields, not locals, so the screens' observers can read them; each call to
     * getAccountsToFollow or deleteSubscriptions clears the ones it fills, so it works only with
     * its own pincode's entries.
     */
    val listOfSubscribe = ArrayList<String>()
    val listOfNotificationChannel = ArrayList<NotificationChannel>()
    val listOfSubscribeChannels = ArrayList<SubscribedChannels>()
    val listOfSubscriptions = ArrayList<Subscriptions>()
    val listOfUnsubscribe = ArrayList<String>()
    val listOfUsers = ArrayList<String>()
    /**
     * Looked up once at construction and used only on API 26 and above, for channel groups and
     * channels.
     */
    val notificationManager =
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * The repositories are assigned before the paged list builder runs, because the builder reads
     * zipCodeRepository.zipcodes.
     */
    init {
        queueRepository = QueueRepository(application)
        zipCodeRepository = ZipCodeRepository(application)
        this.channelRepository = ChannelsRepository(application)
        preference = PreferenceManager.getDefaultSharedPreferences(application.applicationContext)

        pagedListLiveData = LivePagedListBuilder(
            zipCodeRepository.zipcodes,
            AppConst.AppConfig.pagedListConfig
        ).build()
    }

    /**
     * Runs the insertion in its own coroutine, so getAccountsToFollow goes on without waiting for
     * it to finish.
     */
    private fun subscriptions(listOfSubscriptions: ArrayList<Subscriptions>) {
        viewModelScope.launch {
            zipCodeRepository.insertSubscriptions(listOfSubscriptions)
        }
    }

    /**
     * Runs in viewModelScope, so the work stops if the ViewModel is cleared; the ids are read
     * before any row is deleted.
     */
    fun deleteSubscriptions(zipcode: String) {
        viewModelScope.launch {
            listOfUnsubscribe.clear()
            listOfUsers.clear()
            listOfSubscribe.clear()
            // Each row adds its non-empty channelId and userId to listOfSubscribe. Example: a row
            // with channel "c1" and user "u1" gives listOfUnsubscribe [c1], listOfUsers [u1] and
            // listOfSubscribe [c1, u1].
            zipCodeRepository.getChannelAndUserId(zipcode).forEach {
                if (it.channelId.isNotEmpty()) {
                    listOfUnsubscribe.add(it.channelId)
                    listOfSubscribe.add(it.channelId)
                }
                if (it.userId.isNotEmpty()) {
                    listOfUsers.add(it.userId)
                    listOfSubscribe.add(it.userId)
                }
            }
            // Set after the lists are filled but before the deletions, so observers get the ids
            // while the rows still exist.
            _topicUnSubscription.value = true
            // Deletes in order: the followed accounts for the collected user ids, then the zip
            // code's subscription rows, then the zip code itself.
            zipCodeRepository.deleteAccountToFollow(listOfUsers)
            zipCodeRepository.deleteZipCodeSubscription(zipcode)
            zipCodeRepository.deleteZipCode(zipcode)
        }.invokeOnCompletion {
            Toast.makeText(getApplication(), "Location removed successfully", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * isLoading turns true at once. The notify flag is read here, at call time, so a later change
     * to the preference doesn't affect this request.
     */
    fun getAccountsToFollow(zipcode: Long) {
        _isLoading.value = true
        val isNotify: Boolean = preference.getBoolean("notify_tone", true)
        viewModelScope.launch {
            // enqueue returns at once, and Retrofit on Android delivers the callbacks on the main
            // thread, which is why they can set LiveData values directly.
            queueRepository.api.getAccountsToFollow(RequestPinCode(zipcode)).enqueue(object :
                Callback<AccountsToFollowResponseData> {
                // Covers network and conversion errors: it only clears isLoading and logs, leaving
                // the lists and database unchanged.
                override fun onFailure(call: Call<AccountsToFollowResponseData>, t: Throwable) {
                    _isLoading.value = false
                    Timber.e("error ${t.localizedMessage}")
                }

                override fun onResponse(
                    call: Call<AccountsToFollowResponseData>,
                    response: Response<AccountsToFollowResponseData>
                ) {
                    // True for 2xx status codes; any other code goes to the "Try Again!" branch
                    // without reading the body.
                    if (response.isSuccessful) {
                        // A new coroutine is needed because the repository calls below can suspend
                        // and the callback itself can't.
                        viewModelScope.launch {
                            // Nothing is stored when the body, data, value or userList is null, or userList is empty.
                            // The empty-list check further down also only fires for a non-null
                            // empty list, so a null list leaves isLoading true.
                            response.body()?.data?.value?.userList?.takeIf { it.isNotEmpty() }?.let { users ->
                                listOfSubscribe.clear()
                                // These lists and listOfSubscribe are cleared only when a
                                // non-empty user list arrived, so an empty or null reply leaves
                                // the previous call's entries in place.
                                listOfNotificationChannel.clear()
                                listOfSubscribeChannels.clear()
                                listOfSubscriptions.clear()
                                // Location entries go into listOfSubscribe first, ahead of any
                                // user or channel ids.
                                response.body()?.data?.value?.locationList?.forEach {
                                    listOfSubscribe.add(it)
                                }
                                /**Fixed account: stored as a profile and followed*/
                                users.filter { it._id == BuildConfig.USER_ID }
                                    .map {
                                        // This runs before the unfollow filter, so this account is
                                        // stored even if its id is in the unfollowed list; if it
                                        // isn't, the follower insert below writes it again.
                                        with(it) {
                                            queueRepository.insert(
                                                Profile(
                                                    _id,
                                                    name,
                                                    userName,
                                                    mobile,
                                                    country_code,
                                                    photo_privacy,
                                                    profile_pic,
                                                    about,
                                                    active,
                                                    activeFlag,
                                                    userVerified,
                                                    register_time,
                                                    location,
                                                    profileVerified,
                                                    contactPrivate,
                                                    publicProfile,
                                                    isPremium,
                                                    showNearBy
                                                )
                                            )
                                            zipCodeRepository.insert(listOf(this), false)
                                        }
                                    }
                                // Ids the user unfollowed earlier; users and channels listed here
                                // are skipped for storage, subscriptions and notification
                                // channels.
                                val unFollowUsers = zipCodeRepository.unfollowrfUsers()
                                val unFollowChannel = zipCodeRepository.getUnfollowChannels()
                                // All kept users are inserted in one call, then map walks them for
                                // its side effects and its result is discarded.
                                users.filter { !unFollowUsers.contains(it._id) }
                                    .also { followers ->
                                        zipCodeRepository.insert(followers, false)
                                    }.map {
                                        listOfSubscribe.add(it._id)
                                        // The user's _id is the group id for their own channel and
                                        // for every one of their channels.
                                        val groupId = it._id
                                        val groupName = it.name
                                        var channel: NotificationChannel
                                        //Setup notification channel group and channel
                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                            with(notificationManager) {
                                                createNotificationChannelGroup(
                                                    NotificationChannelGroup(
                                                        groupId,
                                                        groupName
                                                    )
                                                )
                                                // The user's own channel uses the same id as its
                                                // group.
                                                channel = NotificationChannel(
                                                    it._id,
                                                    it.name,
                                                    NotificationManager.IMPORTANCE_DEFAULT
                                                )
                                                channel.group = groupId
                                                listOfNotificationChannel.add(channel)
                                            }
                                        }
                                        /* Insert new user subscription */
                                        Subscriptions(
                                            userId = it._id,
                                            zipcode = zipcode.toString(),
                                            type = "User"
                                        ).let {
                                            listOfSubscriptions.add(it)
                                        }
                                        // Example: user U with channels A and B, where B is
                                        // unfollowed, adds U and A to listOfSubscribe and creates
                                        // rows User(U) and Channel(U, A) plus notification
                                        // channels U and A in group U.
                                        it.channels
                                            .filter { !unFollowChannel.contains(it._id) }
                                            .forEach {
                                                listOfSubscribe.add(it._id)
                                                listOfSubscribeChannels.add(
                                                    SubscribedChannels(
                                                        _id = it._id,
                                                        userId = it.userId,
                                                        name = it.name
                                                    )
                                                )
                                                /* Setup channel in the user's notification channel group*/
                                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                                    channel = NotificationChannel(
                                                        it._id,
                                                        it.name,
                                                        NotificationManager.IMPORTANCE_DEFAULT
                                                    )
                                                    channel.group = groupId
                                                    listOfNotificationChannel.add(channel)
                                                }
                                                /* Insert new channel subscription */
                                                Subscriptions(
                                                    userId = groupId,
                                                    channelId = it._id,
                                                    zipcode = zipcode.toString(),
                                                    type = "Channel"
                                                ).let {
                                                    listOfSubscriptions.add(it)
                                                }
                                            }

                                    }
                                // Runs after the loop has filled every list, so each store call
                                // gets the complete set for this pincode.
                                channelRepository.insertSubscribedChannels(listOfSubscribeChannels)
                                zipCodeRepository.insertZipCode(
                                    ZipCode(
                                        zipcode = zipcode.toString()
                                    )
                                )
                                subscriptions(listOfSubscriptions)
                                //Bulk notification channels creation
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                    // Channels are created only when notify_tone was true at call
                                    // time; the groups created above exist either way.
                                    if (isNotify)
                                        notificationManager.createNotificationChannels(
                                            listOfNotificationChannel
                                        )
                                }
                            }
                            /*Validation*/
                            if (response.body()?.data?.value?.userList?.isEmpty() == true) {
                                val message = response.body()?.message
                                // Shown only when the server returned a non-null, empty user list;
                                // it also clears isLoading.
                                Toast.makeText(
                                    getApplication(),
                                    "Please enter postal pincode valid inside Kerala",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                                _isLoading.value = false
                            } else {
                                // Reached for any other body, including a null user list for which
                                // nothing was stored; isLoading stays true on this path.
                                _topicSubscription.value = true
                            }
                        }
                    } else {
                        // On a non-2xx reply, loading ends and the user is asked to retry; the
                        // lists and database are left as they were.
                        _isLoading.value = false
                        Toast.makeText(getApplication(), "Try Again!", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            })
        }
    }
}
