package com.syrano.data.model

import t9.k_2
import t9.n_2
import t9.s
import t9.v_2
import t9.y_2

import u9.c_2

import y9.w_2

/**
 * Reads and writes SearchData; code and value are both mandatory on read.
 */
class SearchDataJsonAdapter(moshi: v_2) : k_2<SearchData>() {
    private val options = n_2.a_2.a("code", "value")

    /**
     * Uses the primitive int type, so a JSON null for code fails in the loop instead of becoming
     * 0.
     */
    private val intAdapter = moshi.c(
        Int::class.javaPrimitiveType!!,
        w_2.q, "code")

    /**
     * Builds the parameterized type List<SearchProfile> so each element goes through the
     * SearchProfile adapter.
     */
    private val listOfSearchProfileAdapter = moshi.c(
        y_2.d(List::class.java, SearchProfile::class.java),
        w_2.q, "value")

    override fun fromJson(reader:n_2):SearchData {
        reader.b()

        var code:Int? = null
        var value_:List<SearchProfile>? = null
        while(reader.D()) {
            when (reader.l0(options)) {
                -1 -> {
                    reader.r0()
                    reader.t0()
                }
                // A code key with a null value throws here; a missing code key throws after the
                // loop.
                0 -> code = intAdapter.fromJson(reader)
                    ?: throw c_2.l("code", "code", reader)
                1 -> value_ = listOfSearchProfileAdapter.fromJson(reader)
                    ?: throw c_2.l("value__", "value", reader)
            }
        }
        reader.v()
        return SearchData(
            code = code ?: throw c_2.g("code", "code", reader),
            value = value_ ?: throw c_2.g("value__", "value", reader)
        )
    }

    override fun toJson(writer: s, value: SearchData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.O("code")
        intAdapter.toJson(writer, value.code)
        writer.O("value")
        listOfSearchProfileAdapter.toJson(writer, value.value)
        writer.D()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchData)"
}
