/*
 * Converts SubscribedChannels to and from a JSON object with four string keys. Because every
 * property has a default, fromJson records which keys arrived in a bit mask. If all four did, it
 * calls the constructor directly; otherwise it calls a cached mask-taking constructor so missing
 * properties get their declared defaults. toJson always writes all four keys.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscribedChannelsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscribedChannels>() {
    /**
     * Key positions here are the branch numbers and the mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "userId",
            "name", "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "_id")

    /**
     * Filled on the first read that lacks a key, then reused; a concurrent first lookup only
     * repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<SubscribedChannels>? = null

    override fun fromJson(reader: JsonReader): SubscribedChannels {
        var _id: String? = null
        var userId: String? = null
        var name: String? = null
        var description: String? = null
        // Bit n stands for the property at constructor position n, and reading that property
        // clears the bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected even though the property has a default; only an
                    // absent key falls back to it.
                    _id = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("_id", "_id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    userId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("userId", "userId", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    description = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 3 from -1 leaves 0xfffffff0, meaning all four keys arrived. For
        // example, JSON with only name gives -1 without bit 2, which is 0xfffffffb, so the else
        // branch fills _id, userId and description from their defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            // The casts hold, since each bit is cleared only after a non-null assignment.
            return SubscribedChannels(
                    _id = _id as String,
                    userId = userId as String,
                    name = name as String,
                    description = description as String
            )
        } else {
            // The parameters are the four strings, the Int mask and a marker, and this list must
            // follow the property order.
            val localConstructor: Constructor<SubscribedChannels> = constructorRef ?:
                    SubscribedChannels::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Missing properties go in as null. The set mask bits make the constructor replace
            // them with defaults, and the trailing null fills the marker.
            return localConstructor.newInstance(
                    _id,
                    userId,
                    name,
                    description,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubscribedChannels?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key, including values equal to their defaults.
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_._id)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SubscribedChannels")
        append(')')
    }
}
