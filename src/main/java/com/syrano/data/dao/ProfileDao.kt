/*
 * Keeps a single current profile. insertProfile empties the table before inserting, inside one
 * transaction, and both readers pick the row with the latest updatedAt.
 */
package com.syrano.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.syrano.data.model.Profile

@Dao
interface ProfileDao {
  /**
   * The LiveData re-emits whenever usersdatabase changes and emits null while the table is empty.
   */
  @Query("SELECT * FROM usersdatabase order by updatedAt DESC limit 1")
  fun select(): LiveData<Profile?>

  @Query("SELECT * FROM usersdatabase order by updatedAt DESC limit 1")
  suspend fun get(): Profile?
  @Query("Delete from usersdatabase")
  fun deleteProfile()

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(users: Array<Profile>)

  @Transaction
  suspend fun insertProfile(profile:Profile){
    deleteProfile()
    insert(arrayOf(profile))
  }
}
