/*
 * Converts Subscriptions to and from a JSON object for Moshi. fromJson reads the five known keys
 * in any order, rejects explicit nulls, skips unknown keys and records in a bitmask which keys it
 * saw. If all five were seen it calls the plain constructor. Otherwise it calls Kotlin's synthetic
 * default-arguments constructor, found once by reflection and cached, so the missing fields take
 * their declared defaults. toJson always writes all five keys in a fixed order.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SubscriptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Subscriptions>() {

    /**
     * The position of each name is the value selectName returns in fromJson, and it also picks the
     * mask bit: position n clears bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "userId", "channelId", "zipcode", "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "userId")

    /**
     * Volatile, so a constructor looked up on one thread is visible to the others; two threads
     * that race may both look it up and store equal results.
     */
    @Volatile
    private var constructorRef: Constructor<Subscriptions>? = null

    override fun fromJson(reader: JsonReader): Subscriptions {
        var id: Int? = 0
        var userId: String? = null
        var channelId: String? = null
        var zipcode: String? = null
        var type: String? = null

        reader.beginObject()
        // Starts with every bit set, and each key that is read clears its own bit, so a set bit
        // among the low five means that field was absent.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.intAdapter.fromJson(reader)
                    // A JSON null throws here instead of falling back to the default; only an
                    // absent key gets the default.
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
                    zipcode = this.stringAdapter.fromJson(reader)
                    if (zipcode == null) throw Util.unexpectedNull("zipcode", "zipcode", reader)
                    mask = mask and 0x0008.inv()
                }
                4 -> {
                    type = this.stringAdapter.fromJson(reader)
                    if (type == null) throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0x0010.inv()
                }
                -1 -> {
                    // Unknown keys are consumed whole, nested values included, so extra fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all five keys leaves -1 with bits 0 to 4 cleared, which is -32, so every value
        // is known and the plain constructor is enough.
        if (mask == -32) {
            // All parameters have default values
            return Subscriptions(
                id = id!!,
                userId = userId as String,
                channelId = channelId as String,
                zipcode = zipcode as String,
                type = type as String
            )
        } else {
            val constructor =
                this.constructorRef
                    ?: Subscriptions::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java
                    )
                        .also { this.constructorRef = it }
            // The set bits tell the synthetic constructor which arguments to replace with
            // defaults. For example, if only id and userId are present, the mask is -4, so
            // channelId, zipcode and type become empty strings; the marker argument is always
            // null.
            return constructor.newInstance(id, userId, channelId, zipcode, type, mask,
                null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Subscriptions?
    ) {
        // A null value is refused; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)

        writer.name("userId")
        this.stringAdapter.toJson(writer, value_.userId)

        writer.name("channelId")
        this.stringAdapter.toJson(writer, value_.channelId)

        writer.name("zipcode")
        this.stringAdapter.toJson(writer, value_.zipcode)

        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)

        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("Subscriptions").append(')') }
}
