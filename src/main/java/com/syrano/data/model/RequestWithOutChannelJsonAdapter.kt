/*
 * Reads and writes RequestWithOutChannel as JSON with fields id, start_index and count, all
 * optional because each has a default. Parsing clears one mask bit per field found; only when all
 * three arrive is the primary constructor used, otherwise a cached reflected default-argument
 * constructor receives the mask and supplies the missing defaults. toJson writes all three fields.
 */
package com.syrano.data.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class RequestWithOutChannelJsonAdapter(moshi: Moshi) : JsonAdapter<RequestWithOutChannel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "start_index", "count")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")


    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    @Volatile
    private var constructorRef: Constructor<RequestWithOutChannel>? = null


    override fun fromJson(reader: JsonReader): RequestWithOutChannel {
        reader.beginObject()
        var id: String? = null
        var start_index: String? = null
        // When count is absent this 0 is passed along, but bit 2 stays set so the constructor
        // ignores it and uses 10.
        var count: Int? = 0

        // Bits 0, 1 and 2 stand for id, start_index and count; reading a field clears its bit.
        var mask = -1
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                mask = mask and 1.inv()
            }

            1 -> {
                start_index = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start_index", "start_index", reader)

                mask = mask and 2.inv()
            }

            2 -> {
                count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                mask = mask and 4.inv()
            }
        }
        reader.endObject()
        // -8 is -1 with its low three bits cleared, so all three fields were read.
        if (mask == -8) {
            @Suppress("UNCHECKED_CAST")
            return RequestWithOutChannel(id = id as String,
                start_index = start_index as String,
                count!!)
        }
        else {
            val localConstructor: Constructor<RequestWithOutChannel> = constructorRef ?:
            RequestWithOutChannel::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)

                .also { constructorRef = it }
            // For {"count":5} the mask is -5: bits 0 and 1 stay set, so id becomes
            // BuildConfig.USER_ID and start_index "0", while count is 5.
            return localConstructor.newInstance(id, start_index, count, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, requestWithOutChannel: RequestWithOutChannel?) {
        if (requestWithOutChannel == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, requestWithOutChannel.id)
        writer.name("start_index")
        stringAdapter.toJson(writer, requestWithOutChannel.start_index)
        writer.name("count")
        intAdapter.toJson(writer, requestWithOutChannel.count)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RequestWithOutChannel)"
}
