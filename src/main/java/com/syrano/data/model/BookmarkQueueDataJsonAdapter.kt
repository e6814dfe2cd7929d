/*
 * Converts BookmarkQueueData to and from a JSON object with the keys code and value, where value
 * is an array handled by a Moshi adapter for List<Queue>. Both properties are required, so
 * fromJson needs no bitmask and no reflective constructor. It collects the two values and calls
 * the constructor once the object closes. toJson always writes code, then value.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util


class BookmarkQueueDataJsonAdapter(moshi: Moshi) :
        JsonAdapter<BookmarkQueueData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "value")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    /**
     * Types.newParameterizedType builds the List<Queue> type at runtime, so that Moshi can look up
     * an adapter for a list of that element type.
     */
    private val listOfQueueAdapter: JsonAdapter<List<Queue>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                Queue::class.java), emptySet(), "value")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BookmarkQueueData").append(')')
    }

    /**
     * A missing key fails at construction time through Util.missingProperty, and an explicit null
     * fails at once through Util.unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): BookmarkQueueData {
        // null here means the key has not been seen yet, and the checks after endObject test
        // exactly that.
        var code: Int? = null
        var value__: List<Queue>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1, so its name and value are skipped; a repeated key replaces
            // the earlier value.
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
                    value__ = listOfQueueAdapter.fromJson(reader)
                    if (value__ == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
            }
        }
        reader.endObject()
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        return BookmarkQueueData(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                value = value__ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, bookmarkQueueData: BookmarkQueueData?) {
        if (bookmarkQueueData == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, bookmarkQueueData.code)
        writer.name("value")
        listOfQueueAdapter.toJson(writer, bookmarkQueueData.value)
        writer.endObject()
    }
}
