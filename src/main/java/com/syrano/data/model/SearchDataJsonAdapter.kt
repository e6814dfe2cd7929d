/*
 * Maps SearchData to and from a JSON object with the keys code and value. In fromJson, both keys
 * are required and neither may be null. An empty array for value still passes. toJson writes code
 * and then value, and refuses a null SearchData.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util


class SearchDataJsonAdapter(moshi: Moshi) : JsonAdapter<SearchData>() {
    private val options = JsonReader.Options.of("code", "value")

    /**
     * The primitive int type is used, so an adapter for a non-null Int is resolved.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(), "code")

    /**
     * The parameterized List<SearchProfile> type lets Moshi choose the element adapter for each
     * array item.
     */
    private val listOfSearchProfileAdapter = moshi.adapter<List<SearchProfile>>(
        Types.newParameterizedType(List::class.java, SearchProfile::class.java),
        emptySet(), "value")

    override fun fromJson(reader:JsonReader):SearchData {
        reader.beginObject()

        var code:Int? = null
        // value__ avoids a clash with the toJson parameter named value.
        var value__:List<SearchProfile>? = null
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> code = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                // A JSON null array throws here, while [] yields an empty list.
                1 -> value__ = listOfSearchProfileAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()
        // Missing code or value throws. For example, {"code":1} fails on value.
        return SearchData(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            value = value__ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("value")
        listOfSearchProfileAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchData)"
}
