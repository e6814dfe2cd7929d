/*
 * Reads and writes DataChannels as a JSON object with code and value keys through Moshi. fromJson
 * collects the keys in any order, skips unknown ones, and throws if either key is missing or null,
 * while toJson writes code and then value. The list goes through an adapter resolved for the
 * parameterized List<QChannels> type.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * JsonAdapter for [DataChannels].
 */
@Suppress("unused")
class DataChannelsJsonAdapter(moshi: Moshi) : JsonAdapter<DataChannels>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "value")

    /**
     * This adapter is looked up with the primitive int class, so code is read as a plain JSON
     * number.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    /**
     * The parameterized type keeps the element type, so each list entry is parsed by the QChannels
     * adapter rather than as a generic map.
     */
    private val listOfQChannelsAdapter = moshi.adapter<List<QChannels>>(
        Types.newParameterizedType(List::class.java, QChannels::class.java),
        emptySet(), "value"
    )

    override fun fromJson(reader: JsonReader): DataChannels {
        reader.beginObject()
        var code: Int? = null
        var value__: List<QChannels>? = null
        while (reader.hasNext()) {
            val selection = reader.selectName(this.options)
            if (selection == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }

            when (selection) {
                0 -> code = intAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)

                // An empty JSON array is accepted here; only a null value, or a missing key caught
                // at construction, fails.
                1 -> value__ = listOfQChannelsAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()

        return DataChannels(
            code ?: throw missingProperty("code", "code", reader),
            value__ ?: throw missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DataChannels?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("value")
        listOfQChannelsAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DataChannels)"
}
