package com.syrano.data.model

import t9.k_2
import t9.n_2
import t9.s
import t9.v_2

import u9.c_2

import y9.w_2

/**
 * Reads and writes RequestQueue as a JSON object with one required string field, postId.
 */
class RequestQueueJsonAdapter(moshi: v_2) : k_2<RequestQueue>() {

    private val options: n_2.a_2 = n_2.a_2.a("postId")

    private val stringAdapter: k_2<String> =
        moshi.c(String::class.java, w_2.q, "postId")


    override fun fromJson(reader: n_2): RequestQueue {
        reader.b()

        var postId: String? = null
        // Unknown names are skipped; a JSON null for postId fails at once instead of being kept as
        // null.
        while (reader.D()) when (reader.l0(options)) {
            -1 -> {
                reader.r0()
                reader.t0()
            }
            0 -> postId = stringAdapter.fromJson(reader) ?: throw c_2.l(
                "postId", "postId",
                reader
            )
        }
        reader.v()
        // A missing postId fails here, after the whole object has been consumed.
        return RequestQueue(postId = postId ?: throw c_2.g("postId", "postId", reader)
        )
    }


    /**
     * A null value is rejected, so callers must wrap this adapter to allow null.
     */
    override fun toJson(writer: s, requestQueue: RequestQueue?) {
        if (requestQueue == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.b()
        writer.O("postId")
        stringAdapter.toJson(writer, requestQueue.postId)
        writer.D()
    }


    override fun toString(): String = "GeneratedJsonAdapter(RequestQueue)"
}
