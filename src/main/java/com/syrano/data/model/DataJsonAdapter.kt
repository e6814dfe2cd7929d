/*
 * Reads and writes Data as a JSON object with code and value keys, and passes value to the MeData
 * adapter from the same Moshi instance. fromJson accepts the keys in any order and skips unknown
 * ones. Both keys are required and must be non-null, or an error is thrown.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * JsonAdapter for [Data].
 */
@Suppress("unused")
class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    private val meDataAdapter: JsonAdapter<MeData> = moshi.adapter(MeData::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): Data {
        reader.beginObject()
        var code: Int? = null
        var value__: MeData? = null
        // The loop ends at the object's closing brace. For example, {"code":1,"extra":2} leaves
        // value__ null, so the construction below throws missingProperty for value.
        while (reader.hasNext()) {
            val selection = reader.selectName(this.options)
            if (selection == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            // If a key is repeated, the later value overwrites the earlier one.
            when (selection) {
                0 -> code = intAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)

                1 -> value__ = meDataAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()

        return Data(
            code ?: throw missingProperty("code", "code", reader),
            value__ ?: throw missingProperty("value__", "value", reader),
        )
    }

    /**
     * A null argument is rejected here, so a caller that needs null output must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("value")
        meDataAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Data)"
}
