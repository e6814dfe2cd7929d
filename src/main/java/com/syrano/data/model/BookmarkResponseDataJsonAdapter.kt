package com.syrano.data.model

import t9.k_2
import t9.n_2
import t9.s
import t9.v_2

import u9.c_2

import y9.w_2

/**
 * Reads and writes BookmarkResponseData; only data may be null or missing.
 */
class BookmarkResponseDataJsonAdapter(moshi: v_2) :
        k_2<BookmarkResponseData>() {

    private val options: n_2.a_2 =
            n_2.a_2.a("message",
                    "data", "status")

    private val stringAdapter: k_2<String> =
            moshi.c(String::class.java, w_2.q,
                    "message")

    private val nullableBookmarkQueueDataAdapter: k_2<BookmarkQueueData?> =
            moshi.c(BookmarkQueueData::class.java,
                    w_2.q, "data")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BookmarkResponseData").append(')')
    }

    /**
     * Unlike the other fields, data takes JSON null or a missing key without error and is then
     * left null.
     */
    override fun fromJson(reader: n_2): BookmarkResponseData {
        var message: String? = null
        var data: BookmarkQueueData? = null
        var status: String? = null

        reader.b()
        while (reader.D()) {
            when (reader.l0(options)) {
                -1 -> {
                    reader.r0()
                    reader.t0()
                }
                0 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw c_2.l("message", "message",
                                reader)
                    }
                }
                // No null check is made, since the property type accepts null.
                1 -> data =
                    nullableBookmarkQueueDataAdapter.fromJson(reader)
                2 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw c_2.l("status", "status",
                                reader)
                    }
                }
            }
        }
        reader.v()
        // The named arguments are out of field order, but each value is passed to its matching
        // field.
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        return BookmarkResponseData(
                message = message ?: throw c_2.g("message", "message",
                        reader),
                status = status ?: throw c_2.g("status", "status",
                        reader),
                data = data
        )
    }

    /**
     * data is always written, even when null, so the key always appears in the output.
     */
    override fun toJson(writer: s,
            bookmarkResponseData: BookmarkResponseData?) {
        if (bookmarkResponseData == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.O("message")
        stringAdapter.toJson(writer, bookmarkResponseData.message)
        writer.O("data")
        nullableBookmarkQueueDataAdapter.toJson(writer, bookmarkResponseData.data)
        writer.O("status")
        stringAdapter.toJson(writer, bookmarkResponseData.status)
        writer.D()
    }
}
