/*
 * Converts ResponseChannels to and from JSON with required strings message and status and a
 * nullable DataChannels object under "data". Parsing reads the names in any order, delegates the
 * data object to Moshi's adapter for DataChannels, skips unknown keys, and checks the required
 * fields once the object ends. Writing emits message, data and status in that order.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class ResponseChannelsJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseChannels>() {

    private val options: JsonReader.Options = JsonReader.Options.of("message", "data", "status")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableDataChannelsAdapter: JsonAdapter<DataChannels?> =
        moshi.adapter(DataChannels::class.java, emptySet(), "data")


    override fun fromJson(reader: JsonReader): ResponseChannels {
        reader.beginObject()

        var message: String? = null
        var data: DataChannels? = null
        var status: String? = null
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "message", "message",
                reader
            )
            // No null check here: a null result leaves data null, as does a missing key, and the
            // response still builds.
            1 -> data = nullableDataChannelsAdapter.fromJson(reader)
            2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "status", "status",
                reader
            )
        }
        reader.endObject()
        // For {"status":"ok","data":null} message is still null and this throws missingProperty
        // for message; status alone is not enough.
        return ResponseChannels(message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data,
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }


    override fun toJson(writer: JsonWriter, responseChannels: ResponseChannels?) {
        if (responseChannels == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, responseChannels.message)
        writer.name("data")
        // data is handed over even when null, leaving it to that adapter how a null is written.
        nullableDataChannelsAdapter.toJson(writer, responseChannels.data)
        writer.name("status")
        stringAdapter.toJson(writer, responseChannels.status)
        writer.endObject()
    }


    override fun toString(): String = "GeneratedJsonAdapter(ResponseChannels)"
}
