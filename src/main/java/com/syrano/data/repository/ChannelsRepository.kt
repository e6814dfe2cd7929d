package com.syrano.data.repository

import android.content.Context

import com.syrano.api.ApiInterface
import com.syrano.api.RetrofitService
import com.syrano.data.AppDatabase
import com.syrano.data.dao.ChannelsDao
import com.syrano.data.dao.ZipCodeDao
import com.syrano.data.model.AccountsToFollow
import com.syrano.data.model.ChannelsAndUser
import com.syrano.data.model.QChannels
import com.syrano.data.model.SubscribedChannels

/**
 * Channels Repository
 */
class ChannelsRepository(var application: Context) {

    /**
     * ApiInterface
     */
    val api: ApiInterface = RetrofitService(application).createService(ApiInterface::class.java)


    /**
     * Channels model's DAO
     */
    private val channelsDao = AppDatabase.getInstance(application).channelsDao()

    /**
     * ZipCode of user Dao
     */
    private val zipCodeDao = AppDatabase.getInstance(this.application).zipCodeDao()

    /**
     * List of channels Inserting and updating in channels
     */
    suspend fun insert(qChannels: List<QChannels>, reload: Boolean) {
        // The isFirstPage flag is passed through unchanged; how the stored rows are replaced for a
        // first page is decided by the DAO.
        channelsDao.updateChannels(qChannels, reload)
    }

    /**
     * Channels list
     */
    val channels = channelsDao.select()

    /**
     * Channels with their users
     */
    val channelsAndUser = channelsDao.selectChannelsAndUser()

    /**
     * Insert subscribed channels
     */
    suspend fun insertSubscribedChannels(subscribedChannels: SubscribedChannels) {
        // Stores one subscription; the list overload below handles batches.
        channelsDao.insertSubscribedChannel(subscribedChannels)
    }

    /**
     * Unsubscribe channel
     */
    suspend fun deleteSubscribedChannel(channelId: String) {
        // Removes the stored channel by its id, which is how an unsubscribe is reflected locally.
        channelsDao.deleteChannel(channelId)
    }

    /**
     * Insert subscribed channels list
     */
    suspend fun insertSubscribedChannels(listOfSubscribedChannels: List<SubscribedChannels>) {
        channelsDao.insertSubscribedChannels(listOfSubscribedChannels)
    }

    /**
     * Return channel by channel ids
     */
    suspend fun selectChannelById(channelIds: List<String>): QChannels {
        // Several ids are passed but a single QChannels is returned.
        return channelsDao.selectChannelById(channelIds)
    }

    /**
     * All stored users
     */
    suspend fun getAllUsers(): List<AccountsToFollow> {
        // Accounts come from zipCodeDao, not channelsDao, so this reads the stored users table.
        return zipCodeDao.getAccounts()
    }

    /**
     * Update channel
     */
    suspend fun update(channel: QChannels) {
        channelsDao.update(channel)
    }
}
