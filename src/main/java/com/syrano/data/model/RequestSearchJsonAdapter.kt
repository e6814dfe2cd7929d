package com.syrano.data.model

import java.lang.reflect.Constructor

import t9.k_2
import t9.n_2
import t9.s
import t9.v_2

import u9.c_2

import y9.w_2

/**
 * Adapter for RequestSearch; only parentUserId may be absent, taking its constructor default.
 */
class RequestSearchJsonAdapter(moshi: v_2) : k_2<RequestSearch>() {

    private val options: n_2.a_2 = n_2.a_2.a("searchText", "parentUserId")

    private val stringAdapter: k_2<String> =
        moshi.c(String::class.java, w_2.q, "searchText")

    @Volatile
    private var constructorRef: Constructor<RequestSearch>? = null

    override fun fromJson(reader: n_2): RequestSearch {
        reader.b()

        var searchText: String? = null
        var parentUserId: String? = null
        // Each bit left set marks a parameter still needing its default; bit 1 (value 2) stands
        // for parentUserId.
        var mask = -1
        while (reader.D()) {
            when (reader.l0(options)) {
                -1 -> {
                    reader.r0()
                    reader.t0()
                }
                0 -> searchText = stringAdapter.fromJson(reader)
                    ?: throw c_2.l("searchText", "searchText", reader)
                1 -> {
                    parentUserId = stringAdapter.fromJson(reader)
                        ?: throw c_2.l("parentUserId", "parentUserId", reader)
                    // Clearing bit 1 records that parentUserId came from the JSON: -1 becomes -3.
                    mask = mask and 2.inv()
                }
            }
        }
        reader.v()
        // -3 means every defaulted field was read, so the plain constructor can be called without
        // defaults.
        if (mask == -3) {
            @Suppress("UNCHECKED_CAST")
            return RequestSearch(
                searchText = searchText ?: throw c_2.g("searchText", "searchText", reader),
                parentUserId = parentUserId ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            )
        } else {
            // The synthetic defaults constructor takes the two strings, the mask and a marker; it
            // is looked up once and cached in a volatile field.
            val localConstructor: Constructor<RequestSearch> = constructorRef ?:
                RequestSearch::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, c_2.c)
                    .also { constructorRef = it }
            // parentUserId may be null here; its set mask bit makes the constructor use the
            // default instead.
            return localConstructor.newInstance(
                searchText ?: throw c_2.g("searchText", "searchText", reader),
                parentUserId,
                mask, null)
        }
    }

    override fun toJson(writer: s, requestSearch: RequestSearch?) {
        if (requestSearch == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.b()
        writer.O("searchText")
        stringAdapter.toJson(writer, requestSearch.searchText)
        writer.O("parentUserId")
        stringAdapter.toJson(writer, requestSearch.parentUserId)
        writer.D()
    }


    override fun toString(): String = "GeneratedJsonAdapter(RequestSearch)"
}
