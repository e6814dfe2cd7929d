/*
 * Room keeps one QChannels object in a text column as JSON via Moshi; reading the literal null
 * gives a null channel, while writing needs a non-null value.
 */
package com.syrano.data.typeconverter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.syrano.data.model.QChannels
import com.squareup.moshi.Moshi

@ProvidedTypeConverter
class ChannelTypeConverter {

    @TypeConverter
    fun fromJson(value : String) : QChannels?{
        return Moshi.Builder().build().adapter(QChannels::class.java).fromJson(value)
    }

    @TypeConverter
    fun toJson(value : QChannels) : String{
        return Moshi.Builder().build().adapter(QChannels::class.java).toJson(value)
    }
}
