package com.syrano.data.repository

import android.content.Context

import io.reactivex.Single

import com.syrano.api.ApiInterface
import com.syrano.api.RetrofitService
import com.syrano.data.AppDatabase
import com.syrano.data.dao.SubscriptionsDao
import com.syrano.data.model.ChannelResponseData
import com.syrano.data.model.RequestChannel
import com.syrano.data.model.RequestSearch
import com.syrano.data.model.SearchResponseData
import com.syrano.data.model.Subscriptions

/**
 * Mixes remote search calls, returned as Rx Singles, with local subscription reads done as suspend
 * DAO calls.
 */
class SearchRepository(var application: Context) {
    val api: ApiInterface = RetrofitService(application).createService(ApiInterface::class.java)
    private val subscriptionsDao: SubscriptionsDao = AppDatabase.getInstance(application).subscriptionDao()


    /**
     * Returns a cold Single, so no request is sent until the caller subscribes. Subscribing again
     * sends the request again.
     */
    fun searchForUser(search: RequestSearch): Single<SearchResponseData>{
        return api.userSearch(search)
    }


    suspend fun getUserFromSubscription(userId: String): List<Subscriptions>{
        return subscriptionsDao.getUserFromSubscription(userId)
    }


    suspend fun getChannelIdsOfUser(userId: String): List<String>{
        return subscriptionsDao.getChannelIdsOfUser(userId)
    }

    /**
     * Looks up channel ids for many users in one DAO call rather than one lookup per user.
     */
    suspend fun getChannelIdsOfUsers(userIds: List<String>): List<String>{
        return subscriptionsDao.getChannelIdsOfUsers(userIds)
    }

    fun getChannelsFromServer(channelRequest: RequestChannel): Single<ChannelResponseData> {
        return api.getChannelsOfUser(channelRequest)
    }


}
