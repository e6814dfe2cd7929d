/*
 * Converts RequestPinCodes to and from a JSON object whose pinCode field holds a JSON array. The
 * array itself is handled by whatever LongArray adapter the Moshi instance supplies. Unknown names
 * are skipped along with their values.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestPinCodesJsonAdapter(moshi: Moshi) : JsonAdapter<RequestPinCodes>() {

    private val options: JsonReader.Options = JsonReader.Options.of("pinCode")

    private val longArrayAdapter: JsonAdapter<LongArray> = moshi.adapter(LongArray::class.java,
            emptySet(), "pinCode")

    override fun fromJson(reader: JsonReader): RequestPinCodes {
        reader.beginObject()
        var pinCode: LongArray? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null array throws unexpectedNull, which differs from the
                // missingProperty thrown below when the field is absent.
                0 -> pinCode = longArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pinCode", "pinCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The whole object is consumed before construction, so a missing pinCode is reported after
        // endObject.
        return RequestPinCodes(
                pinCode = pinCode ?: throw Util.missingProperty("pinCode", "pinCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestPinCodes?) {
        // Encoding accepts no null value; wrap the adapter with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pinCode")
        longArrayAdapter.toJson(writer, value.pinCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RequestPinCodes)"
}
