package com.syrano.data.typeconverter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter

/**
 * This class stores lists as comma-joined text, not JSON.
 */
@ProvidedTypeConverter
class StringTypeConverter {

    @TypeConverter
    fun jsonToList(value: String): List<String> {
        // An element containing a comma splits into extra items, so "a,b" reads back as two
        // entries.
        if (value.isNotEmpty() && value != "[]")
            return value.split(",")
        return arrayListOf()
    }

    @TypeConverter
    fun listToJson(value : List<String>?) : String {
        // A null or empty list stores "", which reads back as an empty list.
        if (value!=null && value.isNotEmpty() && !value.equals("null") && !value.equals("[]")){
            return value.joinToString(",")
        }
        return ""
    }
}
