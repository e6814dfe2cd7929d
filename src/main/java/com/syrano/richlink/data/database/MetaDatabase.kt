/*
 * Room database stored in the file meta.db, holding the MetaData table at schema version 2. It is
 * reached through one shared instance, built on first use, which hands out the MetaDataDao.
 */
package com.syrano.richlink.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.syrano.richlink.data.dao.MetaDataDao
import com.syrano.richlink.data.model.MetaData

@Database(
    entities = [(MetaData::class)],
    version = 2,
    exportSchema = true,
)
abstract class MetaDatabase : RoomDatabase() {
    abstract fun metaDataDao(): MetaDataDao

    companion object {
        var syranoDatabase: MetaDatabase? = null
        /**
         * Builds the database on the first call and returns that same instance on later calls. It
         * uses the application context, so the database keeps no reference to the caller's
         * activity.
         */
        fun getInstance(context: Context): MetaDatabase {
            if (syranoDatabase == null) {
                syranoDatabase = Room
                    .databaseBuilder(
                        context.applicationContext,
                        MetaDatabase::class.java,
                        "meta.db"
                    )
                    .build()

            }
            return syranoDatabase!!
        }
    }
}
