package com.syrano.data.model

import t9.k_2
import t9.n_2
import t9.s
import t9.v_2

import u9.c_2

import y9.w_2

/**
 * Same shape as the ResponseData adapter but with QueueData as the payload; unknown keys are
 * skipped and message and status are required.
 */
class ResponseQueueJsonAdapter(moshi: v_2) : k_2<ResponseQueue>() {
    private val options = n_2.a_2.a("message", "data", "status")

    private val stringAdapter = moshi.c(
        String::class.java,
        w_2.q, "message")

    private val nullableQueueDataAdapter = moshi.c(
        QueueData::class.java,
        w_2.q, "data")

    override fun fromJson(reader:n_2):ResponseQueue {
        reader.b()

        var message:String? = null
        var data:QueueData? = null
        var status:String? = null
        while(reader.D()) {
            // Keys resolve by position in options, so the order "message", "data", "status" must
            // match the cases below.
            when (reader.l0(options)) {
                -1 -> {
                    // Skips both the unrecognised name and its value before reading the next key.
                    reader.r0()
                    reader.t0()
                }
                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw c_2.l("message", "message", reader)
                // A null or absent data stays null without raising an error.
                1 -> data = nullableQueueDataAdapter.fromJson(reader)
                2 -> status = stringAdapter.fromJson(reader)
                    ?: throw c_2.l("status", "status", reader)
            }
        }
        reader.v()
        // message and status still null here means the key was missing, so the read throws rather
        // than building a partial object.
        return ResponseQueue(
            message = message ?: throw c_2.g("message", "message", reader),
            data = data,
            status = status ?: throw c_2.g("status", "status", reader)
        )
    }

    override fun toJson(writer: s, value: ResponseQueue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.O("message")
        stringAdapter.toJson(writer, value.message)
        writer.O("data")
        nullableQueueDataAdapter.toJson(writer, value.data)
        writer.O("status")
        stringAdapter.toJson(writer, value.status)
        writer.D()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResponseQueue)"
}
