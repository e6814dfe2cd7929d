/*
 * Reads and writes RequestBookmark as a JSON object with the keys userId and bookmarkList through
 * Moshi. fromJson tracks only userId in a bit mask, because it is the parameter with a default.
 * bookmarkList is required, and its absence raises Util.missingProperty's exception in either
 * branch. When userId was read, the primary constructor is called directly. Otherwise the
 * reflectively found defaults constructor receives the mask, so Kotlin supplies userId's default.
 * toJson writes both keys.
 */
package com.syrano.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RequestBookmarkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestBookmark>() {

    private val options: JsonReader.Options = JsonReader.Options.of("userId", "bookmarkList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "bookmarkList")

    @Volatile
    private var constructorRef: Constructor<RequestBookmark>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RequestBookmark)"

    override fun fromJson(reader: JsonReader): RequestBookmark {
        var userId: String? = null
        var bookmarkList: List<String>? = null
        // Only bit 0 (userId) is ever cleared. bookmarkList has no default, so it is checked for
        // null after the loop instead of through the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }

                    mask0 = mask0 and 0x00000001.inv()
                }
                // A JSON null throws at once. An absent key leaves bookmarkList null, which is
                // caught after the loop by Util.missingProperty.
                1 -> {
                    bookmarkList = listOfStringAdapter.fromJson(reader)
                    if (bookmarkList == null) {
                        throw Util.unexpectedNull("bookmarkList", "bookmarkList",
                            reader)
                    }

                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with only bit 0 cleared, so this branch means userId was read. For
        // example, {"bookmarkList":[]} keeps mask0 at -1 and takes the defaults constructor.
        if (mask0 == 0xfffffffe.toInt()) {
            // The defaulted userId was present in the JSON, so the primary constructor can be used
            return RequestBookmark(userId = userId!!, bookmarkList = bookmarkList
                ?: throw Util.missingProperty("bookmarkList", "bookmarkList", reader))
        } else {
            // userId was missing; the synthetic defaults constructor fills it in from the bit mask
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter types are String and the raw List for the two properties, followed
                // by the Int mask and the Kotlin default-constructor marker. They must match
                // RequestBookmark's synthetic constructor.
                localConstructor = RequestBookmark::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java, Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // userId is null here, and its set mask bit makes the constructor substitute the
            // default before the value is stored.
            return localConstructor.newInstance(userId,
                bookmarkList ?: throw Util.missingProperty("bookmarkList", "bookmarkList", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Both keys are always written. userId is non-nullable on RequestBookmark, so the non-null
     * String adapter serves it.
     */
    override fun toJson(writer: JsonWriter, value: RequestBookmark?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("bookmarkList")
        listOfStringAdapter.toJson(writer, value.bookmarkList)
        writer.endObject()
    }
}
