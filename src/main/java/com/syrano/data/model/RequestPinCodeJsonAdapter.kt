/*
 * Reads and writes RequestPinCode as a JSON object holding a single numeric pinCode, converted
 * through Moshi's Long adapter. Decoding skips names other than pinCode together with their
 * values, and builds the object only after the whole object is consumed.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestPinCodeJsonAdapter(moshi: Moshi) : JsonAdapter<RequestPinCode>() {

    private val options: JsonReader.Options = JsonReader.Options.of("pinCode")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "pinCode")

    override fun fromJson(reader: JsonReader): RequestPinCode {
        reader.beginObject()
        var pinCode: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws unexpectedNull rather than being treated as an absent
                // field.
                0 -> pinCode = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinCode",
                    "pinCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // pinCode has no default, so an object without it throws missingProperty.
        return RequestPinCode(
                pinCode = pinCode ?: throw Util.missingProperty("pinCode", "pinCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestPinCode?) {
        // Null values are rejected here; callers that want null output wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pinCode")
        longAdapter.toJson(writer, value.pinCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RequestPinCode)"
}
