package com.syrano.data.model

import t9.k_2
import t9.n_2
import t9.s
import t9.v_2

import u9.c_2

import y9.w_2

/**
 * Reads and writes ResponseData as a JSON object; unknown keys are skipped, and a missing or null
 * message or status fails the read.
 */
class ResponseDataJsonAdapter(moshi: v_2) : k_2<ResponseData>() {
    private val options = n_2.a_2.a("message", "data", "status")

    private val stringAdapter = moshi.c(
        String::class.java,
        w_2.q, "message")

    private val nullableDataAdapter = moshi.c(
        Data::class.java,
        w_2.q, "data")

    override fun fromJson(reader:n_2):ResponseData {
        reader.b()

        var message:String? = null
        var data:Data? = null
        var status:String? = null
        while(reader.D()) {
            // Maps the key to its index in options: 0 message, 1 data, 2 status, and -1 for any
            // other key.
            when (reader.l0(options)) {
                -1 -> {
                    // An unknown key has both its name and its value skipped, so extra fields from
                    // the server never break parsing.
                    reader.r0()
                    reader.t0()
                }
                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw c_2.l("message", "message", reader)
                // An explicit null here is accepted and leaves data null, unlike message and
                // status.
                1 -> data = nullableDataAdapter.fromJson(reader)
                2 -> status = stringAdapter.fromJson(reader)
                    ?: throw c_2.l("status", "status", reader)
            }
        }
        reader.v()
        // A key that never appeared is reported here as missing, separately from the explicit-null
        // error raised in the loop.
        return ResponseData(
            message = message ?: throw c_2.g("message", "message", reader),
            data = data,
            status = status ?: throw c_2.g("status", "status", reader)
        )
    }

    /**
     * Writing null is rejected; callers must wrap the adapter to emit null values.
     */
    override fun toJson(writer: s, value: ResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.O("message")
        stringAdapter.toJson(writer, value.message)
        writer.O("data")
        nullableDataAdapter.toJson(writer, value.data)
        writer.O("status")
        stringAdapter.toJson(writer, value.status)
        writer.D()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResponseData)"
}
