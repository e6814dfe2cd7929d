package com.syrano.ui.followedusers

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder

import com.syrano.data.model.UnfollowUsers
import com.syrano.data.repository.SearchRepository
import com.syrano.data.repository.UsersRepository
import com.syrano.data.repository.ZipCodeRepository

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class UsersViewModel(application: Application) : AndroidViewModel(application)  {

    private val usersRepository = UsersRepository(application)
    private val searchRepository = SearchRepository(application)
    private val zipCodeRepository = ZipCodeRepository(application)

    private val _unSubscription  = MutableLiveData<List<String>>()
    val unSubscriptions : LiveData<List<String>>
        get() = _unSubscription
        /* Get a reference to Notification Manager */
    val notificationManager =
            application.applicationContext.getSystemService(
            Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Followed users are loaded in pages of 20.
     */
    val followedUsers = LivePagedListBuilder(usersRepository.followedusers, 20).build()
    val toUnfollowUsers = mutableSetOf<String>()

    fun unfollowUser(userIds : List<String>){
        viewModelScope.launch {
            // Each user can own several channels; flattening gives one list of all their channel
            // ids, and an empty user list gives an empty list.
            val channelIds = userIds.map {
                searchRepository.getChannelIdsOfUser(it)
            }.flatten()

            _unSubscription.postValue(channelIds)
            println("unsub data ${unSubscriptions.value}")
        }

        // This is a separate coroutine from the channel lookup, so once either one suspends, the
        // two have no fixed order between them. It is not cancelled with the view model, since
        // the screen may close before the deletes are done.
        viewModelScope.launch(NonCancellable) {
            userIds.forEach {
                // Accounts are deleted one per call by wrapping each id in a one-element list.
                zipCodeRepository.deleteAccountToFollow(listOf(it))

                zipCodeRepository.deleteChannelsOfUser(it)
                zipCodeRepository.insertUnfollowUser(UnfollowUsers(userId = it, type = "User"))
                // deleteNotificationChannelGroup exists only from API 26, so older devices skip
                // it; the group id is the account name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    notificationManager.deleteNotificationChannelGroup(it)
                }
            }
        }
    }
}
