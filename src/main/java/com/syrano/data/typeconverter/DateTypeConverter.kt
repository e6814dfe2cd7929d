/*
 * Room keeps an ArrayList of strings in one text column as a JSON array, for example ["a","b"]. As
 * a provided converter, an instance must be registered on the Room database builder before use.
 */
package com.syrano.data.typeconverter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@ProvidedTypeConverter
class DateTypeConverter {

    @TypeConverter
    fun fromJson(value : String) : ArrayList<String>{
        val type = Types.newParameterizedType(ArrayList::class.java, String::class.java)
        // A JSON null literal makes Moshi return null, which this cast then rejects.
        return Moshi.Builder().build().adapter<ArrayList<String>>(type).fromJson(value) as ArrayList<String>
    }

    @TypeConverter
    fun toJson(value : ArrayList<String>) : String{
        val type = Types.newParameterizedType(ArrayList::class.java, String::class.java)
        return Moshi.Builder().build().adapter<ArrayList<String>>(type).toJson(value)
    }
}
