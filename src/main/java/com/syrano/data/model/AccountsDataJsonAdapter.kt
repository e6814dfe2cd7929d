/*
 * Converts AccountsData to and from JSON for Moshi, which pairs it with AccountsData through the
 * @JsonClass annotation on that class. Reading matches each key against a fixed option list and
 * hands the value to a nested adapter. The object is built only after the closing brace. Writing
 * emits both fields in a fixed order.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountsData>() {
    /**
     * The order here sets what selectName returns: 0 for code and 1 for value, so reordering these
     * names means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "value")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "code")
    private val userAndLocationListAdapter: JsonAdapter<UserAndLocationList> = moshi.adapter(UserAndLocationList::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): AccountsData {
        var code: Int? = null
        var value: UserAndLocationList? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A repeated key overwrites the earlier value, and an explicit null throws at once
                // instead of waiting for the missing-property check.
                0 -> code = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> value = this.userAndLocationListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null and fails here; for example,
        // {"code":1} throws because value is missing.
        return AccountsData(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, data: AccountsData?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, code first, matching the names fromJson reads.
        writer.beginObject()
        writer.name("code")
        this.intAdapter.toJson(writer, data.code)
        writer.name("value")
        this.userAndLocationListAdapter.toJson(writer, data.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AccountsData)"
    }
}
