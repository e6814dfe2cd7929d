/*
 * Gathers zip-code, subscription and channel storage behind one object, taking its three DAOs from
 * AppDatabase for the given context. Two paged DataSource.Factory properties are built once at
 * construction, while the suspend methods mostly hand their arguments straight to a single DAO
 * call. getChannelAndUserId is the only method with logic of its own: it filters one zip code's
 * users against those stored under other zip codes and against the app's own user id.
 * deleteAccountToFollow works across two DAOs and runs its deletes in a fixed order.
 */
package com.syrano.data.repository

import android.content.Context
import androidx.paging.DataSource
import com.syrano.BuildConfig
import com.syrano.data.AppDatabase
import com.syrano.data.dao.ChannelsDao
import com.syrano.data.dao.SubscriptionsDao
import com.syrano.data.dao.ZipCodeDao
import com.syrano.data.model.AccountsToFollow
import com.syrano.data.model.Subscriptions
import com.syrano.data.model.UnfollowUsers
import com.syrano.data.model.ZipCode

class ZipCodeRepository(var application: Context) {

    private val zipCodeDao: ZipCodeDao = AppDatabase.getInstance(application).zipCodeDao()
    private val channelsDao: ChannelsDao = AppDatabase.getInstance(application).channelsDao()
    private val subscriptionsDao: SubscriptionsDao = AppDatabase.getInstance(application).subscriptionDao()

    /**
     * Built once from zipCodeDao.select() when the repository is created, so every reader gets
     * this same factory instance.
     */
    val accountsToFollow: DataSource.Factory<Int, AccountsToFollow> = zipCodeDao.select()

    /**
     * All zip codes added in app
     */
    val zipcodes: DataSource.Factory<Int, String> = subscriptionsDao.select()

    /**
     * Adding the zip code in database
     */
    suspend fun insertZipCode(zipCode: ZipCode) {
        with(subscriptionsDao) {
            inserZipCode(zipCode)
        }
    }

    /**
     * Getting list of users according to zip-code,
     * leaving out users also found under other zip codes
     */
    suspend fun getChannelAndUserId(zipCode: String): List<Subscriptions> {
        val list = mutableListOf<Subscriptions>()
        val channelAndUserList = subscriptionsDao.getChannelAndUser(zipCode)
        val userForOtherZipCode =
            subscriptionsDao.getChannelAndUserNotIn(zipCode)

        // Only the user ids are kept. The contains check below scans this list once for each row,
        // so its cost grows with the number of users under other zip codes.
        val foundUserId = userForOtherZipCode.map {
            it.userId
        }

        // Example: zip A has rows for u1, u2 and u3, u2 also appears under zip B, and u3 equals
        // BuildConfig.USER_ID. Only the u1 row is returned. If a kept user has several rows, all
        // of them pass.
        for (channelAndUser in channelAndUserList) {
            if (!foundUserId.contains(channelAndUser.userId))
                // this user id is never added to the list
                if (channelAndUser.userId != BuildConfig.USER_ID)
                    list.add(channelAndUser)
        }
        return list
    }

    /**
     * Saving the account that have same zip codes
     */
    suspend fun insert(list: List<AccountsToFollow>, isFirstPage: Boolean) {
        // isFirstPage is passed on unchanged, and the DAO decides how it affects the update.
        zipCodeDao.updateAccountsToFollow(list, isFirstPage)
    }

    /**
     * Saving the Subscription of accounts
     */
    suspend fun insertSubscriptions(listOfSubscriptions: ArrayList<Subscriptions>) {
        subscriptionsDao.insert(listOfSubscriptions)
    }

    suspend fun insertUnfollowUser(user: UnfollowUsers) {
        zipCodeDao.insertUnfollowedUser(user)
    }

    suspend fun getUnfollowChannels(): List<String> {
        return zipCodeDao.getUnfollowedChannels()
    }

    /**
     * Batch form of insertUnfollowUser, using the list overload of insertUnfollowedUser.
     */
    suspend fun insertUnfollowUsers(users: List<UnfollowUsers>) {
        zipCodeDao.insertUnfollowedUser(users)
    }

    suspend fun getAccounts(): List<AccountsToFollow> {
        return zipCodeDao.getAccounts()
    }

    /**
     * Delete Zip code
     */
    suspend fun deleteZipCode(zipCode: String) {
        subscriptionsDao.deleteZipCode(zipCode)
    }

    /**
     * Delete Subscriptions for a zip code
     */
    suspend fun deleteZipCodeSubscription(zipCode: String) {
        subscriptionsDao.deleteZipCodeSubscriptions(zipCode)
    }

    /**
     * Deleting user account from the list of account to follow
     */
    suspend fun deleteAccountToFollow(userId: List<String>) {
        // Each user's channel ids are looked up and deleted one at a time before the two bulk
        // deletes below run. Each user costs one lookup plus one delete per channel.
        userId.forEach { channelsDao.getSubscribedChannelofUser(it).forEach { id -> channelsDao.deleteChannel(id) } }
        channelsDao.deleteChannelsOfUsers(userId)
        zipCodeDao.deleteAccountsToFollow(userId)
    }


    suspend fun removeUnfollowChannels(channelIds: List<String>) {
        zipCodeDao.removeFromUnfollowedChannels(channelIds)
    }

    /**
     * Fetching the unfollowed user
     */
    suspend fun unfollowrfUsers(): List<String> {
        return zipCodeDao.getUnfollowedUsers()

    }

    suspend fun deleteUnfollowUser(userId: String) {
        zipCodeDao.deletefromUnfollowUser(userId)
    }

    suspend fun deleteChannelsOfUser(userId: String) {
        subscriptionsDao.deleteUserChannels(userId)
    }


}
