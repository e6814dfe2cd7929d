/*
 * Converts ChannelResponseData to and from a JSON object using Moshi. fromJson reads keys in any
 * order into local variables, skips unknown keys, and builds the object only after the whole
 * object is consumed, while toJson writes the three keys in a fixed order. message and status must
 * be present and non-null; data may be absent or null.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * JsonAdapter for [ChannelResponseData].
 */
@Suppress("unused")
class ChannelResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelResponseData>() {

    /**
     * The position of each name here is the selection number that the when block switches on, so
     * the order must match those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "data", "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableChannelDataAdapter: JsonAdapter<ChannelData?> =
        moshi.adapter(ChannelData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): ChannelResponseData {
        reader.beginObject()

        var message: String? = null

        var status: String? = null

        var data: ChannelData? = null

        while (reader.hasNext()) {
            val selection = reader.selectName(this.options)
            // For an unknown key, both the name and its value are skipped so the reader stays on
            // the next key.
            if (selection == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }

            when (selection) {
                0 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message", reader)

                // data stays null both when the key is missing and when its value is JSON null.
                1 -> {
                    data = nullableChannelDataAdapter.fromJson(reader)
                }

                2 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()

        // If a key appears twice, the last value read wins.
        return ChannelResponseData(
            message ?: throw missingProperty("message", "message", reader),
            data,
            status ?: throw missingProperty("status", "status", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ChannelResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        nullableChannelDataAdapter.toJson(writer, value.data)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChannelResponseData)"
}
