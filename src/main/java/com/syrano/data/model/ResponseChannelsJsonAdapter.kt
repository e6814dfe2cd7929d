package com.syrano.data.model

import t9.k_2
import t9.n_2
import t9.s
import t9.v_2

import u9.c_2

import y9.w_2

/**
 * Reads and writes ResponseChannels; only data may be null or absent.
 */
class ResponseChannelsJsonAdapter(moshi: v_2) : k_2<ResponseChannels>() {

    private val options: n_2.a_2 = n_2.a_2.a("message", "data", "status")

    private val stringAdapter: k_2<String> =
        moshi.c(String::class.java, w_2.q, "message")

    /**
     * Nullable adapter, so a JSON null for data is stored as null rather than causing a failure.
     */
    private val nullableDataChannelsAdapter: k_2<DataChannels?> =
        moshi.c(DataChannels::class.java, w_2.q, "data")


    override fun fromJson(reader: n_2): ResponseChannels {
        reader.b()

        var message: String? = null
        var data: DataChannels? = null
        var status: String? = null
        // A null message or status fails at once; a null data simply overwrites any earlier value.
        while (reader.D()) when (reader.l0(options)) {
            -1 -> {
                reader.r0()
                reader.t0()
            }
            0 -> message = stringAdapter.fromJson(reader) ?: throw c_2.l(
                "message", "message",
                reader
            )
            1 -> data = nullableDataChannelsAdapter.fromJson(reader)
            2 -> status = stringAdapter.fromJson(reader) ?: throw c_2.l(
                "status", "status",
                reader
            )
        }
        reader.v()
        // A missing data leaves null, while a missing message or status fails after the object is
        // read.
        return ResponseChannels(message = message ?: throw c_2.g("message", "message", reader),
            data = data,
            status = status ?: throw c_2.g("status", "status", reader)
        )
    }


    override fun toJson(writer: s, responseChannels: ResponseChannels?) {
        if (responseChannels == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.b()
        writer.O("message")
        stringAdapter.toJson(writer, responseChannels.message)
        writer.O("data")
        // A null data is still written under its key, by the nullable adapter.
        nullableDataChannelsAdapter.toJson(writer, responseChannels.data)
        writer.O("status")
        stringAdapter.toJson(writer, responseChannels.status)
        writer.D()
    }


    override fun toString(): String = "GeneratedJsonAdapter(ResponseChannels)"
}
