/*
 * Room keeps one NearbyLocation object in a text column as JSON via Moshi; reading the literal
 * null yields a null location, and writing needs a non-null value.
 */
package com.syrano.data.typeconverter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.syrano.data.model.NearbyLocation
import com.squareup.moshi.Moshi

@ProvidedTypeConverter
class LocationTypeConverter {

    @TypeConverter
    fun fromJson(value : String) : NearbyLocation?{
        return Moshi.Builder().build().adapter(NearbyLocation::class.java).fromJson(value)
    }

    @TypeConverter
    fun toJson(value : NearbyLocation) : String{
        return Moshi.Builder().build().adapter(NearbyLocation::class.java).toJson(value)
    }
}
