/*
 * Room data access for cached link previews in the meta_data table: insert or replace a row, look
 * one up by its url, and delete one by id.
 */
package com.syrano.richlink.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syrano.richlink.data.model.MetaData

@Dao
interface MetaDataDao {

    /**
     * A row with the same primary key id is replaced rather than added twice.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(metaData: MetaData)

    @Query("SELECT * from meta_data where url = :url")
    fun getMetaDataUrl(url: String): MetaData

    @Query("DELETE from meta_data where id = :id")
    fun delete(id: Int)

}
