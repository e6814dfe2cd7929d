package com.syrano.data.repository

import android.content.Context

import com.syrano.data.AppDatabase
import com.syrano.data.dao.PinDao
import com.syrano.data.model.PinQueues
import com.syrano.data.model.Queue

/**
 * Pin Repository
 */
class PinRepository(var application: Context) {
    /**
     * Pin Queues Dao
     */
    private val pinDao = AppDatabase.getInstance(application).pinDao()

    /**
     * Method for inserting and updating pin queues
     */
    suspend fun insert(queues: List<PinQueues>, isFirstPage: Boolean) {
        // The isFirstPage flag goes straight to the DAO, which decides whether existing pin queues
        // are cleared before this page is saved.
        pinDao.updatePinQueues(queues, isFirstPage)
    }

    /**
     * Pin queues
     */
    val pinQueues = pinDao.select()
}
