/*
 * Maps Request to and from a JSON object with userIds, channelList, start_index and count. userIds
 * and channelList are required lists of strings. start_index and count are optional, and a bit
 * mask records which of them were read. When both optional fields are present the primary
 * constructor runs. Otherwise the Kotlin defaults constructor is called reflectively and fills the
 * absent ones from the class's defaults.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestJsonAdapter(moshi: Moshi) : JsonAdapter<Request>() {

    /**
     * The order of names here fixes the indexes 0 to 3 that selectName returns to the branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userIds",
            "channelList", "start_index", "count")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "userIds")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "start_index")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "count")

    @Volatile
    private var constructorRef: Constructor<Request>? = null

    override fun fromJson(reader: JsonReader): Request {
        // Bits 2 and 3 stand for start_index and count. Bits 0 and 1 are never cleared, because
        // the two lists have no defaults.
        var mask0 = -1
        reader.beginObject()
        var userIds: List<String>? = null
        var channelList: List<String>? = null
        var startIndex: String? = null
        // The 0 start means count is never null when passed to the primitive int parameter below.
        // When count is absent, the still-set bit 3 makes the class default replace that 0.
        var count: Int? = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userIds", "userIds", reader)
                1 -> channelList = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channelList", "channelList", reader)
                2 -> {
                    startIndex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "start_index", "start_index", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                            "count", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared. Example: an object with userIds, channelList
        // and count but no start_index leaves 0xfffffff7, so the reflective path supplies
        // start_index's default.
        return if (mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            Request(
                    userIds = userIds ?: throw Util.missingProperty("userIds", "userIds", reader),
                    channelList = channelList ?: throw Util.missingProperty("channelList",
                            "channelList", reader),
                    start_index = startIndex as String,
                    count = count!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<Request> =
                    this.constructorRef ?: Request::class.java.getDeclaredConstructor(List::class.java,
                            List::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The required lists are checked again here, so a missing userIds or channelList
            // throws on either path. The arguments follow the parameter order, then the mask, then
            // the marker.
            localConstructor.newInstance(
                    userIds ?: throw Util.missingProperty("userIds", "userIds", reader),
                    channelList ?: throw Util.missingProperty("channelList", "channelList",
                            reader),
                    startIndex,
                    count,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Request?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userIds")
        listOfStringAdapter.toJson(writer, value.userIds)
        writer.name("channelList")
        listOfStringAdapter.toJson(writer, value.channelList)
        writer.name("start_index")
        stringAdapter.toJson(writer, value.start_index)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Request)"
}
