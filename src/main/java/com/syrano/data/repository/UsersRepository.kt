/*
 * Gives callers a Retrofit API and the local zip code, subscription and channel DAOs for
 * user-related data, and exposes followed users as a paged factory of channels joined with users.
 */
package com.syrano.data.repository

import android.content.Context

import androidx.paging.DataSource

import com.syrano.api.ApiInterface
import com.syrano.api.RetrofitService
import com.syrano.data.AppDatabase
import com.syrano.data.dao.ChannelsDao
import com.syrano.data.dao.SubscriptionsDao
import com.syrano.data.dao.ZipCodeDao
import com.syrano.data.model.ChannelsAndUser

class UsersRepository(var application: Context) {

    val api: ApiInterface = RetrofitService(application).createService(ApiInterface::class.java)

    private val zipCodeDao: ZipCodeDao = AppDatabase.getInstance(application).zipCodeDao()
    private val subscriptionsDao: SubscriptionsDao = AppDatabase.getInstance(application).subscriptionDao()
    private val channelsDao: ChannelsDao = AppDatabase.getInstance(application).channelsDao()

    /**
     * This is built once at construction, so channelsDao must stay declared above it.
     */
    val followedusers: DataSource.Factory<Int, ChannelsAndUser> = channelsDao.selectChannelsAndUser()

}
