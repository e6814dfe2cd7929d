/*
 * Converts SearchResponseData to and from a JSON object with message, data and status keys. It
 * shares one String adapter between the two text keys and uses a SearchData adapter for data. No
 * defaults are involved, so fromJson builds the object directly, with no mask or reflection.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchResponseData>() {
    /**
     * Indices 0, 1 and 2 in fromJson follow this key order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "data",
            "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val nullableSearchDataAdapter: JsonAdapter<SearchData?> =
            moshi.adapter(SearchData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): SearchResponseData {
        var message: String? = null
        var searchData: SearchData? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> message = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("message", "message", reader)
                // There is no null check here: data may be null, and it also stays null when the
                // key is missing.
                1 -> searchData = nullableSearchDataAdapter.fromJson(reader)
                2 -> status = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        // message and status must both be present. A missing key throws missingProperty, while a
        // JSON null has already thrown unexpectedNull in the loop.
        return SearchResponseData(
                message = message ?:
                        throw Util.missingProperty("message", "message", reader),
                data = searchData,
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the three keys in options order, though fromJson accepts them in any order.
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("data")
        nullableSearchDataAdapter.toJson(writer, value_.data)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SearchResponseData")
        append(')')
    }
}
