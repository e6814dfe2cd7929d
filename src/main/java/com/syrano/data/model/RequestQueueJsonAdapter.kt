/*
 * Converts RequestQueue to and from a JSON object with one required string field, postId, using
 * Moshi's string adapter for the value. fromJson walks the object's names once, keeping the last
 * postId seen and skipping any other key, then builds the object; toJson writes the single field
 * back.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class RequestQueueJsonAdapter(moshi: Moshi) : JsonAdapter<RequestQueue>() {

    private val options: JsonReader.Options = JsonReader.Options.of("postId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "postId")


    override fun fromJson(reader: JsonReader): RequestQueue {
        reader.beginObject()

        var postId: String? = null
        // selectName gives 0 for "postId" and -1 for any other name; a repeated postId overwrites
        // the earlier value.
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> postId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "postId", "postId",
                reader
            )
        }
        reader.endObject()
        // An absent postId arrives here as null and raises missingProperty; an explicit JSON null
        // already failed inside the loop.
        return RequestQueue(postId = postId ?: throw Util.missingProperty("postId", "postId", reader)
        )
    }


    override fun toJson(writer: JsonWriter, requestQueue: RequestQueue?) {
        if (requestQueue == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("postId")
        stringAdapter.toJson(writer, requestQueue.postId)
        writer.endObject()
    }


    override fun toString(): String = "GeneratedJsonAdapter(RequestQueue)"
}
