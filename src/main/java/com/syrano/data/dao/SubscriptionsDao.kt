/*
 * Room access to Subscriptions rows, which link a user_id to a channel_id under a zip_code with a
 * feed_type, and to the ZipCode table. Most reads return bare ids, and group by yields each user
 * or channel once. Rows are removed by zip code, by a single user or by a list of users.
 */
package com.syrano.data.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syrano.data.model.Subscriptions
import com.syrano.data.model.ZipCode

@Dao
interface SubscriptionsDao {

    @Query("SELECT channel_id FROM Subscriptions where user_id=:userId")
    suspend fun getChannelIdsOfUser(userId: String): List<String>

    /**
     * There is no grouping here, so a channel shared by several of the given users appears once
     * per row.
     */
    @Query("SELECT channel_id FROM Subscriptions where user_id IN(:userIds)")
    suspend fun getChannelIdsOfUsers(userIds: List<String>): List<String>

    /**
     * REPLACE makes storing an already known zip code overwrite it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun inserZipCode(zipCode: ZipCode)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun inserZipCodes(zipCodes: ArrayList<ZipCode>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(listOfSubscriptions: ArrayList<Subscriptions>)

    @Query("Select * From Subscriptions WHERE user_id =:userId")
    suspend fun getUserFromSubscription(userId: String): List<Subscriptions>

    /**
     * The single argument goes into IN, so this returns the rows whose user_id differs from that
     * one string.
     */
    @Query("Select * From Subscriptions WHERE user_id Not IN (:zipCode)")
    suspend fun getChannelAndUserNotIn(zipCode: String): List<Subscriptions>

    @Query("Select * From Subscriptions WHERE zip_code =:zipCode")
    suspend fun getChannelAndUser(zipCode: String): List<Subscriptions>


    /**
     * group by returns each user once, even when they have several channel rows under that zip
     * code.
     */
    @Query("SELECT user_id FROM Subscriptions   where zip_code =:zipCode group by user_id")
    suspend fun getUsersFromZipCode(zipCode: String): List<String>

    @Query("SELECT zip_code FROM ZipCode")
    suspend fun getZipCodes(): List<String>

    @Query("SELECT channel_id FROM Subscriptions group by channel_id")
    suspend fun getChannelsId(): List<String>

    @Query("SELECT user_id FROM Subscriptions group by user_id")
    suspend fun getUsersId(): List<String>


    /**
     * Only the ZipCode row is removed; its Subscriptions rows go through
     * deleteZipCodeSubscriptions.
     */
    @Query("DELETE FROM ZipCode WHERE zip_code =:zipCode")
    suspend fun deleteZipCode(zipCode: String)

    @Query("Delete From Subscriptions WHERE zip_code =:zipCode")
    suspend fun deleteZipCodeSubscriptions(zipCode: String)

    @Query("Delete From Subscriptions WHERE user_id IN (:userIds)")
    suspend fun deleteUsersSubscription(userIds: List<String>?)

    @Query("Delete From Subscriptions WHERE user_id =:userId")
    suspend fun deleteUserChannels(userId: String?)

    /**
     * Paged user ids from rows with feed_type 2, one entry per user.
     */
    @Query("Select user_id From Subscriptions WHERE feed_type = 2 group by user_id")
    fun select(): DataSource.Factory<Int, String>


}
