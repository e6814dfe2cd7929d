/*
 * Maps RequestPin to and from a JSON object with one userId string. Decoding notes in a bit mask
 * whether userId appeared. With it, the primary constructor runs; without it, the Kotlin defaults
 * constructor is called reflectively so RequestPin's default userId is used. Encoding writes
 * userId unconditionally.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestPinJsonAdapter(moshi: Moshi) : JsonAdapter<RequestPin>() {

    private val options: JsonReader.Options = JsonReader.Options.of("userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "userId")

    @Volatile
    private var constructorRef: Constructor<RequestPin>? = null

    override fun fromJson(reader: JsonReader): RequestPin {
        var mask0 = -1
        reader.beginObject()
        var userId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                            "userId", reader)
                    // Clearing bit 0 records that userId came from JSON, so its default must not
                    // be applied.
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
        // Example: {} leaves mask0 at -1 with bit 0 set, so the defaults constructor supplies the
        // fixed userId. {"userId":"x"} gives 0xfffffffe and the direct call.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            RequestPin(
                    userId = userId as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<RequestPin> =
                    this.constructorRef ?: RequestPin::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The arguments are userId (possibly null), the mask telling which defaults to apply,
            // and null for the marker parameter.
            localConstructor.newInstance(
                    userId,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RequestPin?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RequestPin)"
}
