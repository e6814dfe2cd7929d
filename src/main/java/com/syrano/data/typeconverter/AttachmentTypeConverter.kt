/*
 * Room keeps a list of Attachments in one text column as a JSON array, for example [{...},{...}].
 * Moshi uses a parameterized List<Attachments> type so the element class survives erasure. Each
 * call builds a new Moshi instance.
 */
package com.syrano.data.typeconverter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.syrano.data.model.Attachments
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@ProvidedTypeConverter
class AttachmentTypeConverter {

    @TypeConverter
    fun fromJson(value : String) : List<Attachments>{
        val type = Types.newParameterizedType(List::class.java, Attachments::class.java)
        // If the text is the JSON literal null, Moshi returns null and this non-null cast throws.
        return Moshi.Builder().build().adapter<List<Attachments>>(type).fromJson(value) as List<Attachments>
    }

    @TypeConverter
    fun toJson(value : List<Attachments>) : String{
        val type = Types.newParameterizedType(List::class.java, Attachments::class.java)
        return Moshi.Builder().build().adapter<List<Attachments>>(type).toJson(value)
    }
}
