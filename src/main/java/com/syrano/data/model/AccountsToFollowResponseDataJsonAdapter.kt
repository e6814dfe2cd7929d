package com.syrano.data.model

import t9.k_2
import t9.n_2
import t9.s
import t9.v_2

import u9.c_2

import y9.w_2

/**
 * Converts AccountsToFollowResponseData to and from a JSON object. message and status are
 * required, and data may be null or absent.
 */
class AccountsToFollowResponseDataJsonAdapter(moshi: v_2) : k_2<AccountsToFollowResponseData>() {
    /**
     * The index of each name here is the case number used in fromJson.
     */
    private val options: n_2.a_2 = n_2.a_2.a(*arrayOf<String>("message", "data", "status"))

    private val stringAdapter: k_2<String> = moshi.c(String::class.java, w_2.q, "message")

    /**
     * This adapter accepts null, which is why the data branch has no null check.
     */
    private val nullableAccountsDataAdapter: k_2<AccountsData?> = moshi.c(AccountsData::class.java, w_2.q, "data")

    override fun toString(): String {
        return "GeneratedJsonAdapter(AccountsToFollowResponseData)"
    }

    override fun fromJson(reader: n_2): AccountsToFollowResponseData {
        reader.b()
        var message: String? = null
        var data: AccountsData? = null
        var status: String? = null
        while (reader.D()) {
            when (reader.l0(options)) {
                -1 -> {
                    // Skips the name and value of an unknown key, so extra fields are tolerated.
                    reader.r0()
                    reader.t0()
                }
                // A JSON null for message or status fails immediately, while an absent key fails
                // after the loop.
                0 -> message = stringAdapter.fromJson(reader)
                        ?: throw c_2.l("message", "message", reader)
                // Both a missing key and an explicit null leave data as null.
                1 -> data = nullableAccountsDataAdapter.fromJson(reader)
                2 -> status = stringAdapter.fromJson(reader)
                        ?: throw c_2.l("status", "status", reader)
                else -> {
                }
            }
        }
        reader.v()
        // There are no defaults, so the primary constructor is used directly and no mask is
        // needed.
        return AccountsToFollowResponseData(
                message
                        ?: throw c_2.g("message", "message", reader),
                data,
                status
                        ?: throw c_2.g("status", "status", reader)
        )
    }

    override fun toJson(writer: s, value_: AccountsToFollowResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.O("message")
        stringAdapter.toJson(writer, value_.message)
        writer.O("data")
        nullableAccountsDataAdapter.toJson(writer, value_.data)
        writer.O("status")
        stringAdapter.toJson(writer, value_.status)
        writer.D()
    }
}
