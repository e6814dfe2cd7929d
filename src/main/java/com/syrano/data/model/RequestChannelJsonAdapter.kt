/*
 * Reads and writes RequestChannel as a JSON object holding one userId string, converted through
 * Moshi's String adapter. Decoding walks the object's names, keeps userId, skips any other name
 * together with its value, and builds the object after endObject. Encoding writes that single
 * field back.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestChannelJsonAdapter(moshi: Moshi) : JsonAdapter<RequestChannel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("userId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "userId")

    override fun fromJson(reader: JsonReader): RequestChannel {
        reader.beginObject()
        var userId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for userId fails here with unexpectedNull, before the
                // missing-field check below ever sees it.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                    "userId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A userId that never appeared throws missingProperty, because this path offers no
        // default.
        return RequestChannel(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestChannel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RequestChannel)"
}
