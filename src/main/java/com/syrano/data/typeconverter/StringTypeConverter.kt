package com.syrano.data.typeconverter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * This class stores lists as JSON arrays; rows written before that hold comma-joined text.
 */
@ProvidedTypeConverter
class StringTypeConverter {

    private val listAdapter = Moshi.Builder().build()
        .adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))

    @TypeConverter
    fun jsonToList(value: String): List<String> {
        if (value.startsWith("[") && value != "[]")
            return listAdapter.fromJson(value) as List<String>
        // Comma-joined text from before the JSON form.
        if (value.isNotEmpty() && value != "[]")
            return value.split(",")
        return arrayListOf()
    }

    @TypeConverter
    fun listToJson(value : List<String>?) : String {
        // A null or empty list stores "", which reads back as an empty list.
        if (value!=null && value.isNotEmpty() && !value.equals("null") && !value.equals("[]")){
            return listAdapter.toJson(value)
        }
        return ""
    }
}
