package com.syrano.data.model

import t9.k_2
import t9.n_2
import t9.s
import t9.v_2

import u9.c_2

import y9.w_2

class ProfileResponseDataJsonAdapter(moshi: v_2) : k_2<ProfileResponseData>() {
    private val options: n_2.a_2 = n_2.a_2.a("message", "data", "status")
    private val stringAdapter: k_2<String> = moshi.c(String::class.java, w_2.q, "message")
    /**
     * Unlike the string fields, this adapter is declared nullable, so a JSON null for data is
     * stored rather than rejected.
     */
    private val nullableProfileDataAdapter: k_2<ProfileData?> = moshi.c(ProfileData::class.java, w_2.q, "data")

    override fun fromJson(reader: n_2): ProfileResponseData {
        reader.b()
        var message: String? = null
        var `data`: ProfileData? = null
        var status: String? = null
        while (reader.D()) {
            when (reader.l0(options)) {
                -1 -> {
                    reader.r0()
                    reader.t0()
                }
                0 -> message = stringAdapter.fromJson(reader) ?: throw c_2.l("message", "message", reader)
                // A missing data key also leaves data null, and no error is raised.
                1 -> `data` = nullableProfileDataAdapter.fromJson(reader)
                2 -> status = stringAdapter.fromJson(reader) ?: throw c_2.l("status", "status", reader)
            }
        }
        reader.v()
        // No defaults exist here, so missing message or status fails only after the whole object
        // has been read.
        return ProfileResponseData(
            message = message ?: throw c_2.g("message", "message", reader),
            `data` = `data`,
            status = status ?: throw c_2.g("status", "status", reader)
        )
    }

    override fun toJson(writer: s, profileResponseData: ProfileResponseData?) {
        // Null input is rejected instead of being written as JSON null.
        if (profileResponseData == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.b()
        writer.O("message")
        stringAdapter.toJson(writer, profileResponseData.message)
        writer.O("data")
        // A null data is written out as an explicit JSON null, not omitted.
        nullableProfileDataAdapter.toJson(writer, profileResponseData.`data`)
        writer.O("status")
        stringAdapter.toJson(writer, profileResponseData.status)
        writer.D()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProfileResponseData)"
}
