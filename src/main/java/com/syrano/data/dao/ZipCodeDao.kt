/*
 * Room access to two tables: AccountsToFollow, filled page by page through updateAccountsToFollow,
 * and UnfollowUsers, which pairs a user_id with a channel_id. Unfollow pairs are read per user or
 * as distinct channel or user ids, and are removed by channel or by user.
 * removeFromUnfollowedChannels runs one delete per channel id.
 */
package com.syrano.data.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syrano.data.model.AccountsToFollow
import com.syrano.data.model.UnfollowUsers

@Dao
interface ZipCodeDao {
    /**
     * The single insert keeps the default conflict strategy, while the list insert below replaces
     * rows that already exist.
     */
    @Insert
    suspend fun insert(accountsToFollow: AccountsToFollow)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(accountsToFollow: List<AccountsToFollow>)

    @Query("SELECT user_id FROM AccountsToFollow")
    suspend fun getUserIds(): List<String>

    @Query("SELECT * FROM AccountsToFollow")
    suspend fun getAccounts(): List<AccountsToFollow>

    @Query("DELETE FROM AccountsToFollow")
    fun deleteAll()

    /**
     * Matches on _id, not on user_id.
     */
    @Query("DELETE FROM AccountsToFollow WHERE _id IN (:accountsToDelete)")
    suspend fun deleteAccountsToFollow(accountsToDelete: List<String>)

    @Query("SELECT * FROM  AccountsToFollow")
    fun select(): DataSource.Factory<Int, AccountsToFollow>

    /**
     * An unknown userId returns null.
     */
    @Query("SELECT * FROM AccountsToFollow WHERE user_id =:userId Limit 1")
    suspend fun getProfile(userId: String): AccountsToFollow?

    @Query("SELECT channel_id FROM UnfollowUsers WHERE user_id =:userId")
    suspend fun getUnfollowedChannels(userId: String): List<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUnfollowedUser(user: UnfollowUsers)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUnfollowedUser(users: List<UnfollowUsers>)

    /**
     * DISTINCT lists a channel once even when several users unfollowed it.
     */
    @Query("SELECT DISTINCT channel_id FROM UnfollowUsers")
    suspend fun getUnfollowedChannels(): List<String>

    @Query("SELECT DISTINCT user_id FROM UnfollowUsers")
    suspend fun getUnfollowedUsers(): List<String>

    @Query("DELETE FROM UnfollowUsers WHERE channel_id =:channelId")
    suspend fun deleteFromUnfollowChannels(channelId: String)

    @Query("DELETE FROM UnfollowUsers WHERE user_id =:userId")
    suspend fun deletefromUnfollowUser(userId: String)

    /**
     * An empty list deletes nothing; otherwise each id gets its own delete query.
     */
    suspend fun removeFromUnfollowedChannels(channelIds: List<String>) {
        channelIds.forEach { channelId ->
            deleteFromUnfollowChannels(channelId)
        }

    }

    /**
     * On the first page the whole table is cleared before inserting, so it then holds only that
     * page. Later pages add to it, and REPLACE overwrites rows whose key is already stored.
     * Example: a first page of 20 leaves 20 rows, and a second page of 20 new accounts brings the
     * count to 40.
     */
    suspend fun updateAccountsToFollow(
        accountsToFollow: List<AccountsToFollow>,
        isFirstPage: Boolean,
        hasLoadedAllItems: Boolean = false
    ) {
        if (isFirstPage)
            deleteAll()
        insert(accountsToFollow)
    }

}
