/*
 * Converts RequestChannels to and from a JSON object with a single userId field. Decoding records
 * in a bit mask whether userId was present. If it was, the primary constructor is called.
 * Otherwise the Kotlin defaults constructor is called reflectively, so the class's own default
 * fills userId. Encoding always writes userId.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestChannelsJsonAdapter(moshi: Moshi) : JsonAdapter<RequestChannels>() {

    private val options: JsonReader.Options = JsonReader.Options.of("userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "userId")

    @Volatile
    private var constructorRef: Constructor<RequestChannels>? = null

    override fun fromJson(reader: JsonReader): RequestChannels {
        // Every bit starts set, meaning "use the default". Bit 0 stands for userId and is cleared
        // once a value is read.
        var mask0 = -1
        reader.beginObject()
        var userId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                            "userId", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"userId":"a"} leaves 0xfffffffe and takes the direct path, while {} leaves -1
        // and goes reflective.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            RequestChannels(
                    userId = userId as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<RequestChannels> =
                    this.constructorRef ?: RequestChannels::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The trailing null fills the marker parameter. userId may be null here, and the
            // still-set mask bit tells the constructor to replace it with the default.
            localConstructor.newInstance(
                    userId,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RequestChannels?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RequestChannels)"
}
