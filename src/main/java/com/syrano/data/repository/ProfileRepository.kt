package com.syrano.data.repository

import android.content.Context

import androidx.lifecycle.LiveData

import com.syrano.api.ApiInterface
import com.syrano.api.RetrofitService
import com.syrano.data.AppDatabase
import com.syrano.data.dao.ProfileDao
import com.syrano.data.dao.ZipCodeDao
import com.syrano.data.model.AccountsToFollow
import com.syrano.data.model.Profile

/**
 * Profile Repository
 */
class ProfileRepository(var application: Context) {

    /**
     * Dao for Profile model
     */
    private val profileDao = AppDatabase.getInstance(application).profileDao()

    /**
     * Dao for Storing users
     */
    private val zipCodeDao = AppDatabase.getInstance(this.application).zipCodeDao()

    /**
     * ApiInterface
     */
    val api: ApiInterface = RetrofitService(application).createService(ApiInterface::class.java)


    /**
     * Insert account profile
     */
    suspend fun insert(profile: Profile) {
        // Stores the signed-in account's profile, separate from the other users saved through
        // zipCodeDao.
        profileDao.insertProfile(profile)
    }

    /**
     * Insert user
     */
    suspend fun insertUser(profile: AccountsToFollow) {
        // Other users' profiles are kept through zipCodeDao, not profileDao.
        zipCodeDao.insert(listOf(profile))
    }

    /**
     * For selecting user
     */
    suspend fun getUser(userId: String): AccountsToFollow? {
        // Null when no row is stored for userId.
        return zipCodeDao.getProfile(userId)
    }

    /**
     * Profile info of user
     */
    suspend fun profile(): Profile? {
        // One-shot read; use the profile property below to observe changes.
        return profileDao.get()
    }

    /**
     * profile
     */
    val profile: LiveData<Profile?> = profileDao.select()

}
