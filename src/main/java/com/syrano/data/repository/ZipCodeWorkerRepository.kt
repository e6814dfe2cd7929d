package com.syrano.data.repository

import android.content.Context
import com.syrano.BuildConfig
import com.syrano.api.ApiInterface
import com.syrano.api.RetrofitService
import com.syrano.data.AppDatabase
import com.syrano.data.dao.ChannelsDao
import com.syrano.data.dao.MuteTopicDao
import com.syrano.data.dao.SubscriptionsDao
import com.syrano.data.dao.ZipCodeDao
import com.syrano.data.model.AccountsToFollow
import com.syrano.data.model.SubscribedChannels
import com.syrano.data.model.Subscriptions

/**
 * This repository is to manage the API requests and user's activity
 */
class ZipCodeWorkerRepository(var application: Context) {
    /**
     * The service is created once with the repository, and every request made through it shares
     * that instance.
     */
    val api: ApiInterface =
        RetrofitService(application).createService(ApiInterface::class.java)

    private val zipCodeDao: ZipCodeDao = AppDatabase.getInstance(application).zipCodeDao()
    private val subscriptionsDao: SubscriptionsDao = AppDatabase.getInstance(application).subscriptionDao()
    /**
     * This DAO is declared with var, unlike the others, but it is only ever assigned here.
     */
    private var channelsDao: ChannelsDao = AppDatabase.getInstance(application).channelsDao()
    private val muteDao: MuteTopicDao = AppDatabase.getInstance(application).muteTopicDao()


    suspend fun getUsersFromZipCode(zipCode: String): List<String> {
        return subscriptionsDao.getUsersFromZipCode(zipCode)

    }

    /**
     * Users stored under any zip code other than the given one
     */
    suspend fun getUsersOfOtherZipCodes(zipCode: String): List<String> {
        return subscriptionsDao.getChannelAndUserNotIn(zipCode).map { it.userId }
    }


    /**
     * Getting list of Users presents in any zip code
     * this function prevents adding actual user in follow list
     */
    suspend fun getUsers(): List<String> {
        // The same fixed user id excluded from zip code results is filtered out here, so it can
        // never end up in the follow list built from these ids.
        return subscriptionsDao.getUsersId().filter { it != BuildConfig.USER_ID }

    }

    /**
     * Saving the Subscription of accounts
     */
    suspend fun insertSubscriptions(listOfSubscriptions: ArrayList<Subscriptions>) {
        subscriptionsDao.insert(listOfSubscriptions)
    }

    /**
     * Saving the account  those users have same zip codes
     */
    suspend fun insertAccountToFollows(list: List<AccountsToFollow>, isFirstPage: Boolean) {
        zipCodeDao.updateAccountsToFollow(list, isFirstPage)
    }

    /**
     * Deleting user account from the list of account to follow
     */
    suspend fun deleteAccountToFollow(userId: List<String>) {
        // Channel rows go first and accounts second, the same order the other repository uses for
        // this delete.
        userId.forEach { channelsDao.getSubscribedChannelofUser(it).forEach { id -> channelsDao.deleteChannel(id) } }
        channelsDao.deleteChannelsOfUsers(userId)

        zipCodeDao.deleteAccountsToFollow(userId)
    }

    /**
     * Getting the channelId of User
     * we use it to get subscribed accounts of any user
     */
    suspend fun getChannelsofUser(userId: String): List<String> {
        return channelsDao.getSubscribedChannelofUser(userId)
    }

    /**
     * Insert Channels of user
     */
    suspend fun insertSubscribedChannels(listOfSubscribedChannels: List<SubscribedChannels>) {
        channelsDao.insertSubscribedChannels(listOfSubscribedChannels)
    }

    /**
     * An empty id list is passed on to the DAO as it is, without being checked here.
     */
    suspend fun getChannelIdsOfUsers(userId: List<String>): List<String> {
        return subscriptionsDao.getChannelIdsOfUsers(userId)
    }

    suspend fun deleteSubscriptionsByUser(userId: List<String>) {
        subscriptionsDao.deleteUsersSubscription(userId)
    }

    /**
     * Get all Zipcodes entered by user
     */
    suspend fun zipcodes(): List<String> {
        return subscriptionsDao.getZipCodes()
    }

    suspend fun getUnfollowChannels(): List<String> {
        return zipCodeDao.getUnfollowedChannels()
    }

    suspend fun getMutedUsers(): List<String> {
        return muteDao.getMutedUsers()
    }

    /**
     * Fetching the unfollowed user
     */
    suspend fun unfollowrfUsers(): List<String> {
        return zipCodeDao.getUnfollowedUsers()

    }

    /**
     * Fetching the users whose mute expired by the given time
     */
    suspend fun getExpiredMute(time: Long): List<String> {
        // The time is handed to the DAO unchanged, so its unit has to match how mute times are
        // stored.
        return muteDao.getExpiredUsers(time)

    }

    /**
     * This overload takes a list of ids; the one below takes a single id, and both go to the same
     * DAO method name.
     */
    suspend fun removeFromMute(userIds: List<String>) {
        muteDao.removeFromMute(userIds)

    }

    suspend fun removeFromMute(userId: String) {
        muteDao.removeFromMute(userId)

    }


}
