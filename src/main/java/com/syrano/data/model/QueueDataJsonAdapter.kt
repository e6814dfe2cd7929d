package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * ADAPTER TO UPDATE DATA IN QUEUEDATA (MODEL) - JSON
 */
class QueueDataJsonAdapter(moshi: Moshi): JsonAdapter<QueueData>() {
    /**
     * Read & consume JSON Tokens, and reader will be in END_OBJECT state
     */
    override fun fromJson(reader: JsonReader): QueueData? {
        reader.beginObject()
        var code: Int? = null
        var value: Queue? = null
        // loop to read
        while (reader.hasNext()) {
            // Index 0 is "code" and index 1 is "value", matching the order in options.
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader)
                    if (code == null)
                        throw unexpectedNull("code","code",reader)
                }
                1 -> {
                    value = queueAdapter.fromJson(reader)
                    if (value == null)
                        // The first argument is the Kotlin property name and the second is the
                        // JSON key, so the error message can name both.
                        throw unexpectedNull("value__","value",reader)
                }
                -1 -> {
                    // Skipping both the name and the value of unknown keys keeps the reader
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // end reading
        reader.endObject()
        // set values
        return QueueData(
                code ?: throw missingProperty("code","code",reader),
                value ?: throw missingProperty("value__","value",reader)
        )
    }

    /**
     * Write the value as a JSON object: each field's name, then its value through the matching adapter
     */
    override fun toJson(writer: JsonWriter, value: QueueData?) {
        if (value == null) {
            // A null QueueData cannot be written directly. The adapter has to be wrapped in
            // nullSafe() first.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("value")
        // The nested Queue is written through its own adapter, which produces a JSON object.
        queueAdapter.toJson(writer, value.value)
        writer.endObject()
    }
    /**
     * JSON Reader Options
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "value")
    /**
     * Int Adapter
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")
    /**
     * Queue Adapter
     */
    private val queueAdapter: JsonAdapter<Queue> = moshi.adapter(Queue::class.java, emptySet(), "value")
    /**
     * String Representation
     */
    override fun toString(): String = "GeneratedJsonAdapter(QueueData)"
}
