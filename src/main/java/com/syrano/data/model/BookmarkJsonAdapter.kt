package com.syrano.data.model

import java.lang.reflect.Constructor

import t9.k_2
import t9.n_2
import t9.s
import t9.v_2

import u9.c_2

import y9.w_2

/**
 * Reads and writes Bookmark as a JSON object with the keys id and queue_id.
 */
class BookmarkJsonAdapter(moshi: v_2) :
        k_2<Bookmark>() {

    private val options: n_2.a_2 = n_2.a_2.a("id", "queue_id")

    private val intAdapter: k_2<Int> =
            moshi.c(Int::class.javaPrimitiveType, w_2.q, "id")

    private val stringAdapter: k_2<String> =
            moshi.c(String::class.java, w_2.q, "queue_id")

    @Volatile
    private var constructorRef: Constructor<Bookmark>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Bookmark").append(')')
    }

    override fun fromJson(reader: n_2): Bookmark {
        // Starts at 0 so a missing id can still be passed to the default-filling constructor.
        var id: Int? = 0
        var queue_id: String? = null

        // Each bit is cleared once its property has been read; remaining bits mark defaults
        var mask = -1
        reader.b()
        while (reader.D()) {
            // An index of -1 means an unknown key, which is skipped.
            when (reader.l0(options)) {
                -1 -> {
                    reader.r0()
                    reader.t0()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw c_2.l("id", "id",
                            reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    queue_id = stringAdapter.fromJson(reader)
                    if (queue_id == null) {
                        throw c_2.l("queue_id", "queue_id", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.v()
        // 0xfffffffc means both low bits were cleared, so both keys were read and defaults are not
        // needed.
        if (mask == 0xfffffffc.toInt()) {
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            return Bookmark(
                    id = id!!, queue_id = queue_id as String)
        }
        // The constructor that takes the bitmask fills in the default for each bit still set, for
        // example an empty queue_id when bit 1 remains.
        val localConstructor: Constructor<Bookmark> =
                this.constructorRef ?:
                Bookmark::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType, c_2.c)
                        .also { this.constructorRef = it }
        return localConstructor.newInstance(
                id,
                queue_id,
                mask,
                null
        )
    }

    override fun toJson(writer: s, bookmark: Bookmark?) {
        if (bookmark == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.O("id")
        intAdapter.toJson(writer, bookmark.id)
        writer.O("queue_id")
        stringAdapter.toJson(writer, bookmark.queue_id)
        writer.D()
    }
}
