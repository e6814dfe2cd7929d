/*
 * Reads and writes RequestSearch as JSON with string fields searchText (required) and parentUserId
 * (optional, since it has a default). While parsing, a bit mask records which optional fields
 * arrived; when all did, the primary constructor runs, otherwise a reflected Kotlin
 * default-argument constructor fills in the rest. toJson always writes both fields.
 */
package com.syrano.data.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class RequestSearchJsonAdapter(moshi: Moshi) : JsonAdapter<RequestSearch>() {

    private val options: JsonReader.Options = JsonReader.Options.of("searchText", "parentUserId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "searchText")

    @Volatile
    private var constructorRef: Constructor<RequestSearch>? = null

    override fun fromJson(reader: JsonReader): RequestSearch {
        reader.beginObject()

        var searchText: String? = null
        var parentUserId: String? = null
        // All bits start set; each optional field read clears its bit, and a bit still set later
        // tells the Kotlin constructor to use that parameter's default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> searchText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("searchText", "searchText", reader)
                1 -> {
                    parentUserId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("parentUserId", "parentUserId", reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -3 is -1 with bit 1 (value 2) cleared, meaning parentUserId was read, so no default is
        // needed.
        if (mask == -3) {
            @Suppress("UNCHECKED_CAST")
            return RequestSearch(
                searchText = searchText ?: throw Util.missingProperty("searchText", "searchText", reader),
                parentUserId = parentUserId as String
            )
        } else {
            val localConstructor: Constructor<RequestSearch> = constructorRef ?:
                RequestSearch::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // For {"searchText":"a"} the mask stays -1, parentUserId is passed as null, and its
            // set bit makes the constructor substitute BuildConfig.USER_ID.
            return localConstructor.newInstance(
                searchText ?: throw Util.missingProperty("searchText", "searchText", reader),
                parentUserId,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, requestSearch: RequestSearch?) {
        if (requestSearch == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("searchText")
        stringAdapter.toJson(writer, requestSearch.searchText)
        writer.name("parentUserId")
        stringAdapter.toJson(writer, requestSearch.parentUserId)
        writer.endObject()
    }


    override fun toString(): String = "GeneratedJsonAdapter(RequestSearch)"
}
