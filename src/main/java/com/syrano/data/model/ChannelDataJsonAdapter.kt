/*
 * Converts ChannelData to and from a JSON object with the keys code and value, reading value
 * through a Moshi adapter for List<QChannels>. Neither property has a default, so fromJson only
 * collects the two values while the object is open and builds ChannelData after endObject. toJson
 * writes code, then value, and rejects a null ChannelData.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util


class ChannelDataJsonAdapter(moshi: Moshi) :
        JsonAdapter<ChannelData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "value")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    /**
     * The parameterized List<QChannels> type lets Moshi pick a list adapter that hands each
     * element to the QChannels adapter.
     */
    private val listOfQChannelsAdapter: JsonAdapter<List<QChannels>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                QChannels::class.java), emptySet(), "value")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ChannelData").append(')')
    }

    /**
     * A missing code or value fails through Util.missingProperty after the object ends, and a JSON
     * null fails at once through Util.unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): ChannelData {
        // Both begin as null, meaning not yet read; a duplicate key simply overwrites the earlier
        // value.
        var code: Int? = null
        var value__: List<QChannels>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys outside options and leaves such a name unread, so
            // skipName must run before skipValue.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                            reader)
                }
                1 -> {
                    value__ = listOfQChannelsAdapter.fromJson(reader)
                    if (value__ == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
            }
        }
        reader.endObject()
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        return ChannelData(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                value = value__ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, channelData: ChannelData?) {
        if (channelData == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, channelData.code)
        writer.name("value")
        listOfQChannelsAdapter.toJson(writer, channelData.value)
        writer.endObject()
    }
}
