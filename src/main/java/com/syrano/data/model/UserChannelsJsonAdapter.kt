/*
 * Converts UserChannels to and from a JSON object. fromJson matches each key to an index in
 * options and reads its value with the shared String adapter. It clears one bit of a mask for each
 * field it finds. If every field was present, it calls the primary constructor. Otherwise it calls
 * the defaults constructor through reflection and caches that constructor in constructorRef.
 * toJson writes all four fields in a fixed order.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Moshi Json Adapter for UserChannels
 */
class UserChannelsJsonAdapter(moshi: Moshi) : JsonAdapter<UserChannels>() {
    /**
     * The index order here (_id=0 through description=3) must match the when branches and the mask
     * bits 0x1 to 0x8 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("_id", "userId", "name", "description")

    @Volatile
    private var constructorRef: Constructor<UserChannels>? = null

    /**
     * A single String adapter serves all four fields; fromJson rejects the null it returns for a
     * JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "_id"
    )

    override fun fromJson(reader: JsonReader): UserChannels {
        reader.beginObject()

        var _id: String? = null
        var userId: String? = null
        var name: String? = null
        var description: String? = null
        // Bits stay set for properties missing from the JSON so their defaults are used
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra JSON
                    // properties are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _id = stringAdapter.fromJson(reader)
                    if (_id == null) {
                        // A JSON null for any of these fields fails the whole read instead of
                        // falling back to the default.
                        throw Util.unexpectedNull(
                            "_id", "_id",
                            reader
                        )
                    }
                    // Clears bit 0, so reading only _id leaves mask0 = -2.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull(
                            "userId", "userId",
                            reader
                        )
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name",
                            "name", reader
                        )
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull(
                        "description", "description", reader
                        )
                    }
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // Equality with ~0xF (-16) means all four low bits were cleared, so every field was read
        // and the casts below cannot fail.
        if (mask0 == 0xf.inv()) {
            return UserChannels(
                _id = _id as String,
                userId = userId as String,
                name = name as String,
                description = description as String,
            )
        } else {
            // The lookup runs only while constructorRef is still null; concurrent first calls may
            // each look it up, which is harmless.
            val localConstructor: Constructor<UserChannels> = this.constructorRef ?: UserChannels::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Missing fields are passed as null, and their set mask bits select defaults: JSON
            // holding only name gives mask0 = -5, so the other three fields become empty strings.
            return localConstructor.newInstance(_id, userId, name, description, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UserChannels?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four fields are written even when they are empty.
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value._id)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("UserChannels")
        append(')')
    }
}
