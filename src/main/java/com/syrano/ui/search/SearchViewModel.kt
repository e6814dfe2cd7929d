/*
 * Backs a screen that searches for users and follows or unfollows them. A search asks the server
 * for matching profiles, flags those that already have stored subscriptions, and publishes them
 * with unfollowed profiles first. Following a profile stores the account, fetches its channels,
 * saves the subscriptions and subscribed channels, and removes any "unfollowed" record for that
 * user. On Android O and later it also registers a notification group named by the account id,
 * with one channel for the account and one for each of its channels. Unfollowing deletes those
 * local records, records the user as unfollowed and drops the notification group. The isLoading
 * flag is shared by searchUser and subscribeToChannels, so a call made while either request is in
 * flight returns without doing anything.
 */
package com.syrano.ui.search

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context.NOTIFICATION_SERVICE
import android.content.SharedPreferences
import android.os.Build

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager

import com.syrano.data.model.AccountsToFollow
import com.syrano.data.model.ChannelResponseData
import com.syrano.data.model.RequestChannel
import com.syrano.data.model.RequestSearch
import com.syrano.data.model.SearchProfile
import com.syrano.data.model.SearchResponseData
import com.syrano.data.model.SubscribedChannels
import com.syrano.data.model.Subscriptions
import com.syrano.data.model.UnfollowUsers
import com.syrano.data.repository.ChannelsRepository
import com.syrano.data.repository.SearchRepository
import com.syrano.data.repository.ZipCodeRepository

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Holds its LiveData and notification state for as long as the owning screen's ViewModel lives,
 * and starts all its work in viewModelScope so that it is cancelled with the ViewModel.
 */
class SearchViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    /**
     * True while the search request or the channel request of subscribeToChannels is running.
     * Retrofit delivers its callbacks on the Android main thread, so the callbacks set value
     * directly rather than posting it.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading
    /**
     * Cleared and refilled on every follow, then read in the channel response callback, which
     * registers it with the system.
     */
    val listOfNotificationChannel = arrayListOf<NotificationChannel>()
    private val preference: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application.applicationContext)
    val notificationManager =
        application.applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    val searchRepository: SearchRepository = SearchRepository(application)
    val zipCodeRepository: ZipCodeRepository = ZipCodeRepository(application)
    val channelsRepository: ChannelsRepository = ChannelsRepository(application)

    init {
        _isLoading.value = false
    }

    /**
     * Holds the last search result, sorted so that profiles not yet followed come before followed
     * ones; an empty list means no matches.
     */
    val _listOfProfile = MutableLiveData<List<SearchProfile>>()
    val listOfProfile: LiveData<List<SearchProfile>> get() = _listOfProfile

    /**
     * Receives the channelId of every subscription stored by startSubscription, one entry per
     * stored subscription.
     */
    val _subscription = MutableLiveData<List<String>>()
    val subscriptions: MutableLiveData<List<String>> get() = _subscription

    private val _unSubscription = MutableLiveData<List<String>>()
    val unSubscriptions: LiveData<List<String>> get() = _unSubscription

    /**
     * Ignored while any request is loading. Otherwise it sends the query and, for each returned
     * profile, checks the local subscriptions before publishing.
     */
    fun searchUser(search: String) {
        if (_isLoading.value == true){
            return
        }
        val requestData = RequestSearch(search)
        viewModelScope.launch {
            _isLoading.value = true
            searchRepository.searchForUser(requestData).enqueue(object : Callback<SearchResponseData> {
                override fun onResponse(
                    call: Call<SearchResponseData>,
                    response: Response<SearchResponseData>
                ) {
                    _isLoading.value = false
                    if (response.isSuccessful) {
                        // A null body, null data or null value all take the empty branch, just
                        // like an empty result.
                        val listOfData = response.body()?.data?.value
                        if (!listOfData.isNullOrEmpty()) {
                            val listOfProfile = arrayListOf<SearchProfile>()
                            // Each profile gets its own coroutine. viewModelScope runs them on the
                            // main thread, so the adds to listOfProfile never overlap.
                            listOfData.forEach { user ->
                                viewModelScope.launch {
                                    val list = searchRepository.getUserFromSubscription(user._id)
                                    if (list.isNotEmpty()) {
                                        println("search result = $list")
                                        // This changes the profile object itself, and that object
                                        // also sits in listOfData. For example, with results [A
                                        // (followed), B, C], the third completion publishes B, C,
                                        // A.
                                        user.isFollowed = true
                                    }
                                    listOfProfile.add(user)
                                    // Publish the results, ordered by follow state, once every profile is handled
                                    if (listOfProfile.size == listOfData.size){
                                        println("search result = $listOfData")
                                        // Sorting with Boolean.compareTo puts false before true,
                                        // so profiles not yet followed come first and followed
                                        // ones last; the whole listOfData is published, which by
                                        // now holds the same profiles as listOfProfile.
                                        _listOfProfile.value =
                                            listOfData.sortedWith { o1, o2 -> o1.isFollowed.compareTo(o2.isFollowed) }
                                    }
                                }
                            }
                        } else {
                            // Publishing an empty list lets the observer clear the previous
                            // results.
                            _listOfProfile.value = emptyList()
                        }
                        // An unsuccessful HTTP response leaves the published list unchanged; only
                        // isLoading is reset.
                        Timber.d("search response ${response.body()}")
                    }
                }

                // No errorMessage is posted on failure. The failure is only logged to Crashlytics,
                // and loading ends so that a new search can start.
                override fun onFailure(call: Call<SearchResponseData>, t: Throwable) {
                    _isLoading.value = false
                    FirebaseCrashlytics.getInstance().log("error ${t.localizedMessage}")
                }
            })
        }
    }

    /**
     * Stores the given subscriptions, removes each subscribed user from the unfollowed list, then
     * posts their channel ids. It is called from the channel response callback.
     */
    fun startSubscription(listOfSubscriptions: ArrayList<Subscriptions>) {
        viewModelScope.launch {
            zipCodeRepository.insertSubscriptions(listOfSubscriptions)
            // Users being followed again are no longer kept as unfollowed
            listOfSubscriptions.forEach { sub ->
                val unfollowList = zipCodeRepository.unfollowrfUsers()
                val listOfUnfollow = unfollowList.filter { item ->
                    item == sub.userId
                }
                listOfUnfollow.forEach {
                    zipCodeRepository.deleteUnfollowUser(it)
                }

            }
            // postValue is used here, so observers see the ids only after the database work in
            // this coroutine has finished.
            _subscription.postValue(listOfSubscriptions.map { it.channelId })
        }
    }

    /**
     * Saves the followed account, then asks the server for its channels and saves a subscription
     * for the user and one for each channel.
     */
    fun subscribeToChannels(searchProfile: SearchProfile) {
        val listOfSub = arrayListOf<Subscriptions>()
        val listOfSubChanel = arrayListOf<SubscribedChannels>()
        val listOfId = arrayListOf<String>()
        // Nothing is stored while a request is in flight (isLoading is shared with searchUser),
        // so an account is never kept without its subscriptions and channels.
        if (_isLoading.value == true) return
        // The account insert runs in its own coroutine, apart from the channel request, so the
        // account is stored even if that request fails later.
        viewModelScope.launch {

            zipCodeRepository.insert(arrayListOf(
                AccountsToFollow(
                    searchProfile._id,
                    searchProfile.name,
                    searchProfile.userName,
                    searchProfile.mobile,
                    searchProfile.country_code ,
                    searchProfile.photo_privacy,
                    searchProfile.profile_pic,
                    searchProfile.about,
                    searchProfile.active,
                    contactPrivate = searchProfile.contactPrivate,
                    publicProfile = searchProfile.publicProfile,
                    isPremium = searchProfile.isPremium
                )
            ), false
            )
            println("aboutuser: ${searchProfile.about}")
        }
        listOfId.add(searchProfile._id)
        // Only this follow's channels are registered below, not those of earlier follows (whose
        // groups may have been deleted by an unfollow since).
        listOfNotificationChannel.clear()
        val id = searchProfile._id
        val name = searchProfile.name
        // Notification groups and channels exist only from API 26, so older devices skip all
        // channel registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The group id is the account id. unfollowUser later deletes the group by that same
            // id.
            val chanelGroup = NotificationChannelGroup(
               id,
                name
            )
            notificationManager.createNotificationChannelGroup(chanelGroup)

            // The account's own notification channel reuses the account id as its channel id and
            // belongs to the account's group.
            val channel = NotificationChannel(
                searchProfile._id,
                searchProfile.name,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.group = chanelGroup.id
            listOfNotificationChannel.add(channel)
        }
        val requestData = RequestChannel(searchProfile._id)
        viewModelScope.launch {
            _isLoading.value = true
            searchRepository.getChannelsFromServer(requestData).enqueue(object :
                Callback<ChannelResponseData> {
                override fun onResponse(
                    call: Call<ChannelResponseData>,
                    response: Response<ChannelResponseData>
                ) {
                    if (response.isSuccessful) {
                        val listOfChannels = response.body()?.data?.value
                        // An account with no channels still gets its single "User" subscription.
                        if (listOfChannels.isNullOrEmpty()) {
                            val subscriptions = Subscriptions(
                                0,
                                searchProfile._id,
                                "",
                                "",
                                "User"
                            )
                            listOfSub.add(subscriptions)
                        } else {
                            println("response data $listOfChannels")
                            val subscription = Subscriptions(
                                0,
                                searchProfile._id,
                                "",
                                "",
                                "User"
                            )
                            listOfSub.add(subscription)
                            // Each channel adds a "Channel" subscription, a SubscribedChannels row
                            // and, on O or later, a notification channel. For example, two
                            // channels give 3 subscriptions, 2 SubscribedChannels rows and 3
                            // notification channels, counting the account's own.
                            listOfChannels.forEach { channel ->
                                listOfId.add(channel._id)
                                val sub = Subscriptions(
                                    0,
                                    searchProfile._id,
                                    channel._id,
                                    "",
                                    "Channel"
                                )
                                listOfSub.add(sub)
                                val subChannel = SubscribedChannels(
                                    _id = channel._id,
                                    userId = searchProfile._id,
                                    name = channel.name,
                                    description = channel.description
                                )
                                listOfSubChanel.add(subChannel)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    // Inside its own initializer, channel still refers to the
                                    // server channel from the lambda. The new notification channel
                                    // shadows it only from the next line on.
                                    val channel = NotificationChannel(
                                        channel._id,
                                        channel.name,
                                        NotificationManager.IMPORTANCE_DEFAULT
                                    )
                                    channel.group = id
                                    listOfNotificationChannel.add(channel)
                                }
                            }
                        }
                        // The SubscribedChannels insert runs on the IO dispatcher, separately from
                        // startSubscription.
                        viewModelScope.launch (Dispatchers.IO){
                            channelsRepository.insertSubscribedChannels(listOfSubChanel)
                        }
                        // Subscriptions are stored only for a successful response.
                        startSubscription(listOfSub)
                    }
                    // Loading ends whatever the response status, so later searches and follows are
                    // accepted again.
                    _isLoading.value = false
                    // Channels are registered with the system only when the "notify_tone"
                    // preference is on (default true); listOfNotificationChannel holds only this
                    // follow's channels.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val isSound = preference.getBoolean("notify_tone", true)
                        if (isSound) {
                            notificationManager.createNotificationChannels(listOfNotificationChannel)
                        }
                    }
                }

                // On failure nothing beyond the account is stored, and no notification channels
                // are registered for this follow.
                override fun onFailure(call: Call<ChannelResponseData>, t: Throwable) {
                    _isLoading.value = false
                    FirebaseCrashlytics.getInstance().log("error ${t.localizedMessage}")
                }
            })
        }
    }

    /**
     * Starts two separate coroutines: one publishes the user's channel ids, the other removes the
     * user's local data and notification group.
     */
    fun unfollowUser(userId: String) {
        viewModelScope.launch {
            // The channel ids are read from the repository and exposed through unSubscriptions for
            // the observer.
            _unSubscription.value = searchRepository.getChannelIdsOfUser(userId)
            println("unsub data ${unSubscriptions.value}")
        }
        viewModelScope.launch {
            zipCodeRepository.deleteAccountToFollow(listOf(userId))
            zipCodeRepository.deleteChannelsOfUser(userId)
            // This "User" record is what startSubscription deletes if the same user is followed
            // again.
            zipCodeRepository.insertUnfollowUser(
                UnfollowUsers(
                userId = userId, type = "User"
            ))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Deleting the group also deletes every notification channel in it, including the
                // account's own channel and its channel entries.
                notificationManager.deleteNotificationChannelGroup(userId)
            }
        }
    }
}
