/*
 * Room access to the profile table: clear it, insert an array of profiles, watch every profile as
 * LiveData, or read one row, which is null when the table is empty.
 */
package com.syrano.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.syrano.data.model.Profile

@Dao
interface SearchDao {
    @Query("DELETE FROM profile")
    fun deleteProfile()

    @Insert
    suspend fun insert(users: Array<Profile>)

    @Query("SELECT * FROM  profile")
    fun select(): LiveData<List<Profile>>

    @Query("SELECT * FROM profile LIMIT 1")
    fun get(): Profile?

}
