package com.syrano.data.model

import t9.k_2
import t9.n_2
import t9.s
import t9.v_2
import t9.y_2

import u9.c_2

import y9.w_2

/**
 * Reads and writes BookmarkQueueData; no bitmask is used because no field has a default.
 */
class BookmarkQueueDataJsonAdapter(moshi: v_2) :
        k_2<BookmarkQueueData>() {

    private val options: n_2.a_2 = n_2.a_2.a("code", "value")

    private val intAdapter: k_2<Int> =
            moshi.c(Int::class.javaPrimitiveType, w_2.q, "code")

    private val listOfQueueAdapter: k_2<List<Queue>> =
            moshi.c(y_2.d(List::class.java,
                Queue::class.java), w_2.q, "value")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BookmarkQueueData").append(')')
    }

    /**
     * A missing key fails at construction time through c_2.g, and an explicit null fails at once
     * through c_2.l.
     */
    override fun fromJson(reader: n_2): BookmarkQueueData {
        var code: Int? = null
        var value__: List<Queue>? = null

        reader.b()
        while (reader.D()) {
            when (reader.l0(options)) {
                -1 -> {
                    reader.r0()
                    reader.t0()
                }
                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw c_2.l("code", "code",
                            reader)
                }
                1 -> {
                    value__ = listOfQueueAdapter.fromJson(reader)
                    if (value__ == null) {
                        // The first name is the property, renamed value__ here, and the second is
                        // the JSON key.
                        throw c_2.l("value__", "value", reader)
                    }
                }
            }
        }
        reader.v()
        // Both values were checked during the loop or are checked here, so the non-null arguments
        // hold.
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        return BookmarkQueueData(
                code = code ?: throw c_2.g("code", "code", reader),
                value = value__ ?: throw c_2.g("value__", "value", reader)
        )
    }

    override fun toJson(writer: s, bookmarkQueueData: BookmarkQueueData?) {
        if (bookmarkQueueData == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.O("code")
        intAdapter.toJson(writer, bookmarkQueueData.code)
        writer.O("value")
        listOfQueueAdapter.toJson(writer, bookmarkQueueData.value)
        writer.D()
    }
}
