package com.syrano.data.model

import t9.k_2
import t9.n_2
import t9.s
import t9.v_2
import t9.y_2

import u9.c_2

import y9.w_2

/**
 * Reads and writes ChannelData; it is built like BookmarkQueueData but holds a list of QChannels.
 */
class ChannelDataJsonAdapter(moshi: v_2) :
        k_2<ChannelData>() {

    private val options: n_2.a_2 = n_2.a_2.a("code", "value")

    private val intAdapter: k_2<Int> =
            moshi.c(Int::class.javaPrimitiveType, w_2.q, "code")

    private val listOfQChannelsAdapter: k_2<List<QChannels>> =
            moshi.c(y_2.d(List::class.java,
                QChannels::class.java), w_2.q, "value")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ChannelData").append(')')
    }

    /**
     * A missing code or value fails through c_2.g after the object ends, and a JSON null fails at
     * once through c_2.l.
     */
    override fun fromJson(reader: n_2): ChannelData {
        var code: Int? = null
        var value__: List<QChannels>? = null

        reader.b()
        while (reader.D()) {
            // An index of -1 means an unknown key, which is skipped.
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
                    value__ = listOfQChannelsAdapter.fromJson(reader)
                    if (value__ == null) {
                        throw c_2.l("value__", "value", reader)
                    }
                }
            }
        }
        reader.v()
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        return ChannelData(
                code = code ?: throw c_2.g("code", "code", reader),
                value = value__ ?: throw c_2.g("value__", "value", reader)
        )
    }

    /**
     * Null is refused; a nullable field has to wrap this adapter.
     */
    override fun toJson(writer: s, channelData: ChannelData?) {
        if (channelData == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.O("code")
        intAdapter.toJson(writer, channelData.code)
        writer.O("value")
        listOfQChannelsAdapter.toJson(writer, channelData.value)
        writer.D()
    }
}
