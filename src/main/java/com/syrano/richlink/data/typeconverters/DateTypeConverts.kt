/*
 * Room type converters that map java.sql.Date to epoch milliseconds and back, passing null through
 * in both directions.
 */
package com.syrano.richlink.data.typeconverters

import androidx.room.TypeConverter
import java.sql.Date

object DateTypeConverts {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
