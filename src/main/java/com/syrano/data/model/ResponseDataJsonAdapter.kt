/*
 * Converts ResponseData to and from a JSON object through Moshi. Reading makes one pass over the
 * object, keeps each recognised value in a local nullable slot, and builds ResponseData only after
 * endObject. Writing always emits message, data and status in that fixed order.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class ResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseData>() {
    /**
     * Each name's position gives the 0, 1 and 2 branches in fromJson, so reordering these names
     * would misroute values.
     */
    private val options = JsonReader.Options.of("message", "data", "status")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "message")

    private val nullableDataAdapter = moshi.adapter<Data?>(
        Data::class.java,
        emptySet(), "data")

    override fun fromJson(reader:JsonReader):ResponseData {
        reader.beginObject()

        var message:String? = null
        var data:Data? = null
        var status:String? = null
        // If a key repeats, the later value overwrites the earlier one.
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their whole value, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                // A JSON null or an absent key both leave data null, which ResponseData accepts.
                1 -> data = nullableDataAdapter.fromJson(reader)
                2 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        // If message or status was never seen, the build throws a missing-property error rather
        // than an unexpected-null one.
        return ResponseData(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data,
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        nullableDataAdapter.toJson(writer, value.data)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResponseData)"
}
