package com.syrano.data.repository

import android.content.Context

import retrofit2.Call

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
 * Mixes remote search calls, returned as Retrofit Calls, with local subscription reads done as suspend
 * DAO calls.
 */
class SearchRepository(var application: Context) {
    val api: ApiInterface = RetrofitService(application).createService(ApiInterface::class.java)
    private val subscriptionsDao: SubscriptionsDao = AppDatabase.getInstance(application).subscriptionDao()


    /**
     * Returns an unexecuted Call, so no request is sent until the caller enqueues it. A Call runs
     * once; sending the request again needs a clone.
     */
    fun searchForUser(search: RequestSearch): Call<SearchResponseData>{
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

    fun getChannelsFromServer(channelRequest: RequestChannel): Call<ChannelResponseData> {
        return api.getChannelsOfUser(channelRequest)
    }


}
