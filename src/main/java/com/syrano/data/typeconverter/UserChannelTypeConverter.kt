/*
 * Room keeps a list of UserChannels in one text column as a JSON array. Moshi uses a parameterized
 * List<UserChannels> type so element types survive erasure, and each call builds a new Moshi
 * instance.
 */
package com.syrano.data.typeconverter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.syrano.data.model.UserChannels
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@ProvidedTypeConverter
class UserChannelTypeConverter {

    @TypeConverter
    fun fromJson(value : String) : List<UserChannels>{
        val type = Types.newParameterizedType(List::class.java, UserChannels::class.java)
        // For the JSON literal null, Moshi returns null and this non-null cast throws.
        return Moshi.Builder().build().adapter<List<UserChannels>>(type).fromJson(value) as List<UserChannels>
    }

    @TypeConverter
    fun toJson(value : List<UserChannels>) : String{
        val type = Types.newParameterizedType(List::class.java, UserChannels::class.java)
        return Moshi.Builder().build().adapter<List<UserChannels>>(type).toJson(value)
    }
}
