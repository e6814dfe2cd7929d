/*
 * Converts UserAndLocationList to and from JSON for Moshi. Neither field has a default, so
 * fromJson needs no mask or reflective constructor: it collects both lists, delegating element
 * parsing to Moshi list adapters, and then calls the constructor directly. An absent key throws
 * missingProperty, and an explicit null throws unexpectedNull. toJson writes both lists in a fixed
 * order.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserAndLocationListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserAndLocationList>() {

    private val options: JsonReader.Options = JsonReader.Options.of("userList", "locationList")

    /**
     * The element type is delegated to whatever adapter Moshi resolves for AccountsToFollow;
     * MutableList maps to java.util.List at runtime, which matches the declared List field.
     */
    private val listOfAccountsToFollowAdapter: JsonAdapter<List<AccountsToFollow>> = moshi.adapter<List<AccountsToFollow>>(Types.newParameterizedType(
        MutableList::class.java, AccountsToFollow::class.java),
        emptySet(), "userList")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "locationList")

    override fun fromJson(reader: JsonReader): UserAndLocationList {
        var userList: List<AccountsToFollow>? = null
        var locationList: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    userList = this.listOfAccountsToFollowAdapter.fromJson(reader)
                    // A null list is rejected outright; an empty JSON array still yields an empty
                    // list.
                    if (userList == null) throw Util.unexpectedNull("userList", "userList", reader)
                }
                1 -> {
                    locationList = this.listOfStringAdapter.fromJson(reader)
                    if (locationList == null) throw Util.unexpectedNull("locationList",
                        "locationList", reader)
                }
                -1 -> {
                    // Unknown keys and their values are skipped in full.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missingProperty checks run only after the whole object is read, so key order does
        // not matter, and a missing userList is reported before a missing locationList.
        return UserAndLocationList(userList ?: throw Util.missingProperty("userList", "userList", reader), locationList ?: throw Util.missingProperty("locationList", "locationList", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UserAndLocationList?
    ) {
        // Null input is refused; wrap with nullSafe() to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // userList is always written before locationList.
        writer.beginObject()
        writer.name("userList")
        this.listOfAccountsToFollowAdapter.toJson(writer, value_.userList)

        writer.name("locationList")
        this.listOfStringAdapter.toJson(writer, value_.locationList)

        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UserAndLocationList").append(')') }
}
