/*
 * Converts Bookmark to and from a JSON object with the keys id and queue_id. fromJson clears one
 * mask bit for each key it reads. With both keys present it calls the constructor directly;
 * otherwise a cached reflective constructor applies Bookmark's defaults of 0 and the empty string.
 * toJson always writes both keys.
 */
package com.syrano.data.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class BookmarkJsonAdapter(moshi: Moshi) :
        JsonAdapter<Bookmark>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "queue_id")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "queue_id")

    @Volatile
    private var constructorRef: Constructor<Bookmark>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Bookmark").append(')')
    }

    override fun fromJson(reader: JsonReader): Bookmark {
        // id starts at 0 rather than null because newInstance needs a non-null value for its
        // primitive int slot, even when the default replaces it.
        var id: Int? = 0
        var queue_id: String? = null

        // Each bit is cleared once its property has been read; remaining bits mark defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1, and both their name and value are skipped, so extra fields
            // in the JSON are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    queue_id = stringAdapter.fromJson(reader)
                    if (queue_id == null) {
                        throw Util.unexpectedNull("queue_id", "queue_id", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 were both cleared, so both keys were read.
        if (mask == 0xfffffffc.toInt()) {
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            return Bookmark(
                    id = id!!, queue_id = queue_id as String)
        }
        // With only id present, mask is 0xfffffffe; bit 1 is still set, so the constructor uses
        // queue_id's default of the empty string.
        val localConstructor: Constructor<Bookmark> =
                this.constructorRef ?:
                Bookmark::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return localConstructor.newInstance(
                id,
                queue_id,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, bookmark: Bookmark?) {
        if (bookmark == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, bookmark.id)
        writer.name("queue_id")
        stringAdapter.toJson(writer, bookmark.queue_id)
        writer.endObject()
    }
}
