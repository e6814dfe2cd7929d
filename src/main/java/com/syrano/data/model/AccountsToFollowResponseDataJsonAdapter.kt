/*
 * Reads and writes AccountsToFollowResponseData as a JSON object with message, data and status
 * keys. fromJson collects the three values in any order, skipping unknown keys, then builds the
 * object; toJson writes all three back.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class AccountsToFollowResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<AccountsToFollowResponseData>() {
    /**
     * Positions here match the when branches in fromJson; selectName returns -1 for an
     * unrecognised key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("message", "data", "status"))

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * The nullable type parameter lets data be absent or JSON null without an error.
     */
    private val nullableAccountsDataAdapter: JsonAdapter<AccountsData?> = moshi.adapter(AccountsData::class.java, emptySet(), "data")

    override fun toString(): String {
        return "GeneratedJsonAdapter(AccountsToFollowResponseData)"
    }

    override fun fromJson(reader: JsonReader): AccountsToFollowResponseData {
        reader.beginObject()
        var message: String? = null
        var data: AccountsData? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for message or status throws unexpectedNull; an absent key is
                // caught after the loop as missingProperty.
                0 -> message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                // There is no null check here, so an absent key and a JSON null both leave data as
                // null.
                1 -> data = nullableAccountsDataAdapter.fromJson(reader)
                2 -> status = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                else -> {
                }
            }
        }
        reader.endObject()
        // No mask or reflective constructor is needed because every parameter is passed
        // explicitly; message and status must have been seen, or missingProperty is thrown.
        return AccountsToFollowResponseData(
                message
                        ?: throw Util.missingProperty("message", "message", reader),
                data,
                status
                        ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountsToFollowResponseData?) {
        // A null value is rejected; nullable output requires wrapping this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("data")
        nullableAccountsDataAdapter.toJson(writer, value_.data)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
