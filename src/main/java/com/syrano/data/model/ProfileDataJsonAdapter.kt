/*
 * Converts ProfileData to and from JSON. fromJson reads the "code" and "value" keys, in any order,
 * into local nullables and only then builds the object. toJson writes both keys back in fixed
 * order. The Int and AccountsToFollow conversions go to adapters taken from the given Moshi once,
 * at construction.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileData>() {
    /**
     * selectName returns 0 for "code" and 1 for "value", so this order must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    private val accountsToFollowAdapter: JsonAdapter<AccountsToFollow> = moshi.adapter(AccountsToFollow::class.java,
            emptySet(), "value")

    override fun fromJson(reader: JsonReader): ProfileData {
        var code: Int? = null
        var value: AccountsToFollow? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once, and a repeated key overwrites the
                // earlier value.
                0 -> code = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("code", "code", reader)
                1 -> value = accountsToFollowAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which is reported as a missing
        // property; for example, {"code":1} throws for "value".
        return ProfileData(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("value")
        accountsToFollowAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProfileData)"
}
