/*
 * Moshi adapter that reads and writes ProfileResponseData as a JSON object with the keys message,
 * data and status. fromJson collects the three values in any order and skips unknown keys. It then
 * calls the constructor directly, with no mask or reflection, because no property has a default.
 * toJson writes all three keys in a fixed order.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class ProfileResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileResponseData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "data", "status")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    /**
     * No null check follows the reads through this adapter, so a JSON null or an absent data key
     * leaves data as null.
     */
    private val nullableProfileDataAdapter: JsonAdapter<ProfileData?> = moshi.adapter(ProfileData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): ProfileResponseData {
        reader.beginObject()
        var message: String? = null
        var `data`: ProfileData? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                1 -> `data` = nullableProfileDataAdapter.fromJson(reader)
                2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        // message and status are required: an absent key throws missingProperty here, while an
        // explicit null has already thrown unexpectedNull during reading.
        return ProfileResponseData(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            `data` = `data`,
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * A null response throws, while a null data value is written through the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, profileResponseData: ProfileResponseData?) {
        if (profileResponseData == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, profileResponseData.message)
        writer.name("data")
        nullableProfileDataAdapter.toJson(writer, profileResponseData.`data`)
        writer.name("status")
        stringAdapter.toJson(writer, profileResponseData.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProfileResponseData)"
}
