package com.syrano.data.model

import t9.k_2
import t9.n_2
import t9.s
import t9.v_2

import u9.c_2

import y9.w_2

/**
 * Reads and writes RequestUser as a JSON object holding only userId.
 */
class RequestUserJsonAdapter(moshi: v_2) : k_2<RequestUser>() {

    private val options: n_2.a_2 = n_2.a_2.a("userId")

    private val stringAdapter: k_2<String> =
        moshi.c(String::class.java, w_2.q, "userId")


    override fun fromJson(reader: n_2): RequestUser {
        reader.b()

        var userId: String? = null
        // Fields not named in options are skipped, so extra keys in the input are tolerated.
        while (reader.D()) when (reader.l0(options)) {
            -1 -> {
                reader.r0()
                reader.t0()
            }
            0 -> userId = stringAdapter.fromJson(reader) ?: throw c_2.l(
                "userId", "userId",
                reader
            )
        }
        reader.v()
        // A missing userId fails here, after the closing brace has been read.
        return RequestUser(userId = userId ?: throw c_2.g("userId", "userId", reader)
        )
    }


    override fun toJson(writer: s, requestUser: RequestUser?) {
        if (requestUser == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.b()
        writer.O("userId")
        stringAdapter.toJson(writer, requestUser.userId)
        writer.D()
    }


    override fun toString(): String = "GeneratedJsonAdapter(RequestUser)"
}
