/*
 * Converts PinQueueData to and from a JSON object with a required integer "code" and a required
 * "value" array of PinQueues. Because neither parameter has a default, fromJson needs no mask or
 * reflection. It reads the known keys, skips the others, and calls the constructor with named
 * arguments once the object ends.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PinQueueDataJsonAdapter(moshi: Moshi) : JsonAdapter<PinQueueData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "code")

    private val listOfPinQueuesAdapter: JsonAdapter<List<PinQueues>> = moshi.adapter(Types.newParameterizedType(List::class.java, PinQueues::class.java),
            emptySet(), "value")

    override fun fromJson(reader: JsonReader): PinQueueData {
        var code: Int? = null
        var value: List<PinQueues>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)
                }
                1 -> {
                    // In these error helpers the first name is the property label and the second
                    // is the JSON key.
                    value = listOfPinQueuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                            "value", reader)
                }
            }
        }
        reader.endObject()
        // Named arguments tie each local to its parameter, and a key absent from the input throws
        // missingProperty with the same names used above.
        return PinQueueData(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PinQueueData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options: code, then value.
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("value")
        listOfPinQueuesAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is only the builder's initial capacity.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("PinQueueData").append(')')
        }
    }
}
