package com.syrano.data.model

import java.lang.reflect.Constructor

import t9.k_2
import t9.n_2
import t9.s
import t9.v_2

import u9.c_2

import y9.w_2

/**
 * Adapter for RequestWithOutChannel; any of id, start_index and count may be absent.
 */
class RequestWithOutChannelJsonAdapter(moshi: v_2) : k_2<RequestWithOutChannel>() {

    private val options: n_2.a_2 = n_2.a_2.a("id", "start_index", "count")

    private val stringAdapter: k_2<String> =
        moshi.c(String::class.java, w_2.q, "id")


    private val intAdapter: k_2<Int> = moshi.c(Int::class.java, w_2.q, "count")

    @Volatile
    private var constructorRef: Constructor<RequestWithOutChannel>? = null


    override fun fromJson(reader: n_2): RequestWithOutChannel {
        reader.b()
        var id: String? = null
        var start_index: String? = null
        // Starts at 0, but this value only reaches the constructor when count's mask bit is still
        // set, and then it is ignored.
        var count: Int? = 0

        // Bits 0, 1 and 2 mark id, start_index and count as still needing defaults.
        var mask = -1
        while (reader.D()) when (reader.l0(options)) {
            -1 -> {
                reader.r0()
                reader.t0()
            }
            0 -> {
                id = stringAdapter.fromJson(reader) ?: throw c_2.l("id", "id", reader)

                mask = mask and 1.inv()
            }

            1 -> {
                start_index = stringAdapter.fromJson(reader) ?: throw c_2.l("start_index", "start_index", reader)

                mask = mask and 2.inv()
            }

            2 -> {
                count = intAdapter.fromJson(reader) ?: throw c_2.l("count", "count", reader)
                mask = mask and 4.inv()
            }
        }
        reader.v()
        // -8 means all three bits were cleared: -1 with 1, 2 and 4 removed leaves ...11111000.
        if (mask == -8) {
            @Suppress("UNCHECKED_CAST")
            return RequestWithOutChannel(id = id ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                start_index = start_index ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                count!!)
        }
        else {
            // Defaults constructor signature: two strings, the int count, the int mask and a
            // marker; cached after the first lookup.
            val localConstructor: Constructor<RequestWithOutChannel> = constructorRef ?:
            RequestWithOutChannel::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, c_2.c)

                .also { constructorRef = it }
            // Null or zero arguments are placeholders whose mask bits make the constructor put in
            // the declared defaults.
            return localConstructor.newInstance(id, start_index, count, mask, null)
        }
    }

    /**
     * Always writes all three fields, so the output never relies on defaults.
     */
    override fun toJson(writer: s, requestWithOutChannelJsonAdapter: RequestWithOutChannel?) {
        if (requestWithOutChannelJsonAdapter == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.b()
        writer.O("id")
        stringAdapter.toJson(writer, requestWithOutChannelJsonAdapter.id)
        writer.O("start_index")
        stringAdapter.toJson(writer, requestWithOutChannelJsonAdapter.start_index)
        writer.O("count")
        intAdapter.toJson(writer, requestWithOutChannelJsonAdapter.count)
        writer.D()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RequestWithOutChannel)"
}
