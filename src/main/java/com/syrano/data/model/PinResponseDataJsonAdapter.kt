/*
 * Reads and writes PinResponseData as a JSON object with the keys message, data and status.
 * Reading keeps the last value seen for each key and skips unknown keys. It builds the object only
 * after the whole JSON object is consumed. message and status must be present and non-null, while
 * data may be absent or null. Writing always emits all three keys in that order.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PinResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<PinResponseData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("message", "data", "status")

    /**
     * Shared by message and status.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullablePinQueueDataAdapter: JsonAdapter<PinQueueData?> =
        moshi.adapter(PinQueueData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): PinResponseData {
        reader.beginObject()
        var message: String? = null
        var data: PinQueueData? = null
        var status: String? = null
        while (reader.hasNext()) {
            // Branch numbers follow the options table: 0 is message, 1 is data, 2 is status.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is reported here as an unexpected null, separately from a
                    // missing key, which is reported after the loop.
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                }
                1 -> {
                    // No null check, so an absent key and a JSON null both leave data null.
                    data = nullablePinQueueDataAdapter.fromJson(reader)
                }
                2 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty fires here, after
        // endObject has consumed the whole object.
        return PinResponseData(
            message ?: throw Util.missingProperty("message", "message", reader),
            data,
            status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * Rejects a null value outright; writing a JSON null needs the adapter wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: PinResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("message")
            stringAdapter.toJson(writer, value.message)
            writer.name("data")
            nullablePinQueueDataAdapter.toJson(writer, value.data)
            writer.name("status")
            stringAdapter.toJson(writer, value.status)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PinResponseData)"
    }
}
