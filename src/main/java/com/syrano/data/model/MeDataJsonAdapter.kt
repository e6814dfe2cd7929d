/*
 * Converts MeData to and from a JSON object holding one required "feeds" array, delegating each
 * element to the Queue adapter that Moshi resolves for List<Queue>. Unknown keys are skipped, a
 * null or absent "feeds" throws, and serializing a null MeData throws NullPointerException.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MeDataJsonAdapter(moshi: Moshi) : JsonAdapter<MeData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("feeds")

    private val listOfQueueAdapter: JsonAdapter<List<Queue>> = moshi.adapter(Types.newParameterizedType(List::class.java, Queue::class.java), emptySet(), "feeds")

    override fun fromJson(reader: JsonReader): MeData {
        var feeds: List<Queue>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated "feeds" key overwrites the earlier list, so the last one wins.
                    feeds = listOfQueueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeds", "feeds", reader)
                }
            }
        }
        reader.endObject()
        // No field has a default, so the constructor is called directly, with no mask.
        return MeData(
                feeds ?: throw Util.missingProperty("feeds", "feeds", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MeData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feeds")
        listOfQueueAdapter.toJson(writer, value.feeds)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("MeData").append(')')
        }
    }
}
