/*
 * Converts UnfollowUsers to and from JSON for Moshi. It works like the Subscriptions adapter, but
 * type has no default, so no mask bit tracks it and it is required on both construction paths. Id,
 * userId and channelId are tracked in bits 0 to 2; if any of them is absent, the cached synthetic
 * constructor fills in its default.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class UnfollowUsersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnfollowUsers>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "userId", "channelId", "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "userId")

    @Volatile
    private var constructorRef: Constructor<UnfollowUsers>? = null

    override fun fromJson(reader: JsonReader): UnfollowUsers {
        // When the id key is absent, this 0 is passed, but bit 0 stays set, so the constructor
        // substitutes the declared default.
        var id: Int? = 0
        var userId: String? = null
        var channelId: String? = null
        var type: String? = null

        reader.beginObject()
        // Only bits 0 to 2 are cleared by reads; the bits above them stay set whatever the input.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.intAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x0001.inv()
                }
                1 -> {
                    userId = this.stringAdapter.fromJson(reader)
                    if (userId == null) throw Util.unexpectedNull("userId", "userId", reader)
                    mask = mask and 0x0002.inv()
                }
                2 -> {
                    channelId = this.stringAdapter.fromJson(reader)
                    if (channelId == null) throw Util.unexpectedNull("channelId", "channelId", reader
                    )
                    mask = mask and 0x0004.inv()
                }
                3 -> {
                    type = this.stringAdapter.fromJson(reader)
                    // No mask bit is cleared here, because type has no default value to fall back
                    // on; whether it is present is checked by the null test at construction
                    // instead.
                    if (type == null) throw Util.unexpectedNull("type", "type", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With id, userId and channelId all present, the mask is -1 with bits 0 to 2 cleared,
        // which is -8. An absent type still throws missingProperty on this path.
        if (mask == -8) {
            // All parameters with default values were present
            @Suppress("UNCHECKED_CAST")
            return UnfollowUsers(
                id = id!!,
                userId = userId as String,
                channelId = channelId as String,
                type = type ?: throw Util.missingProperty("type", "type", reader)
            )
        } else {
            // The parameter list mirrors the data class (Int, three Strings), followed by the mask
            // Int and the marker that Kotlin adds to default-argument constructors.
            val constructor =
                this.constructorRef
                    ?: UnfollowUsers::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java
                    )
                        .also { this.constructorRef = it }
            // For example, if only channelId and type appear, the mask is -5: bits 0 and 1 stay
            // set, so id and userId take their defaults, while type is checked and passed
            // explicitly.
            return constructor.newInstance(id, userId, channelId,
                type ?: throw Util.missingProperty("type", "type", reader), mask,
                null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UnfollowUsers?
    ) {
        // Null input is refused; nullSafe() is needed to write a null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is always written, including fields that were defaulted on read.
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)

        writer.name("userId")
        this.stringAdapter.toJson(writer, value_.userId)

        writer.name("channelId")
        this.stringAdapter.toJson(writer, value_.channelId)

        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)

        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UnfollowUsers").append(')') }
}
