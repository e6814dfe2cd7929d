/*
 * Converts BookmarkResponseData to and from a JSON object with the keys message, data and status.
 * message and status are required strings. data is nullable, and its contents are read and written
 * by the BookmarkQueueData adapter that Moshi supplies. fromJson gathers the three values and
 * builds the object after endObject; toJson writes all three keys in that order.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class BookmarkResponseDataJsonAdapter(moshi: Moshi) :
        JsonAdapter<BookmarkResponseData>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("message",
                    "data", "status")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(),
                    "message")

    /**
     * Typed as nullable because data may be null. Unlike the string fields, fromJson stores its
     * result without a null check.
     */
    private val nullableBookmarkQueueDataAdapter: JsonAdapter<BookmarkQueueData?> =
            moshi.adapter(BookmarkQueueData::class.java,
                    emptySet(), "data")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BookmarkResponseData").append(')')
    }

    override fun fromJson(reader: JsonReader): BookmarkResponseData {
        var message: String? = null
        var data: BookmarkQueueData? = null
        var status: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message",
                                reader)
                    }
                }
                // A missing data key leaves data null with no error, and whatever the adapter
                // returns is stored as it is.
                1 -> data =
                    nullableBookmarkQueueDataAdapter.fromJson(reader)
                2 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status",
                                reader)
                    }
                }
            }
        }
        reader.endObject()
        // message and status have no defaults, so a missing key throws here, after the whole
        // object has been consumed. The named arguments let data be passed last.
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        return BookmarkResponseData(
                message = message ?: throw Util.missingProperty("message", "message",
                        reader),
                status = status ?: throw Util.missingProperty("status", "status",
                        reader),
                data = data
        )
    }

    override fun toJson(writer: JsonWriter,
            bookmarkResponseData: BookmarkResponseData?) {
        // A null BookmarkResponseData is rejected here; a null data property is passed on to its
        // own adapter.
        if (bookmarkResponseData == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, bookmarkResponseData.message)
        writer.name("data")
        nullableBookmarkQueueDataAdapter.toJson(writer, bookmarkResponseData.data)
        writer.name("status")
        stringAdapter.toJson(writer, bookmarkResponseData.status)
        writer.endObject()
    }
}
