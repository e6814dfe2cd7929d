/*
 * Maps RequestUser to and from a JSON object holding one required string, userId. Parsing scans
 * all names, keeps the last userId and skips the rest, then builds the object; writing emits
 * userId alone.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class RequestUserJsonAdapter(moshi: Moshi) : JsonAdapter<RequestUser>() {

    private val options: JsonReader.Options = JsonReader.Options.of("userId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")


    override fun fromJson(reader: JsonReader): RequestUser {
        reader.beginObject()

        var userId: String? = null
        // Index 0 is "userId"; -1 marks an unlisted name, whose name and value are both skipped to
        // keep the reader aligned.
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "userId", "userId",
                reader
            )
        }
        reader.endObject()
        // Null here means the key never appeared; a JSON null value already failed with
        // unexpectedNull.
        return RequestUser(userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
        )
    }


    override fun toJson(writer: JsonWriter, requestUser: RequestUser?) {
        if (requestUser == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, requestUser.userId)
        writer.endObject()
    }


    override fun toString(): String = "GeneratedJsonAdapter(RequestUser)"
}
