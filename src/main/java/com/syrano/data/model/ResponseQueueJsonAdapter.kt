/*
 * Reads and writes ResponseQueue as a JSON object with the keys message, data and status. The
 * key-matching loop and the final validation mirror the ResponseData adapter, and QueueData is
 * handed off to Moshi's own adapter. The message and status fields must be present and non-null,
 * while data may be missing or null.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class ResponseQueueJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseQueue>() {
    private val options = JsonReader.Options.of("message", "data", "status")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "message")

    /**
     * Moshi looks up this adapter once, when the adapter is built, and every read and write of the
     * data field reuses it.
     */
    private val nullableQueueDataAdapter = moshi.adapter<QueueData?>(
        QueueData::class.java,
        emptySet(), "data")

    override fun fromJson(reader:JsonReader):ResponseQueue {
        reader.beginObject()

        var message:String? = null
        var data:QueueData? = null
        var status:String? = null
        while(reader.hasNext()) {
            // selectName gives -1 for any name outside options and otherwise that name's index.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for message or status throws at once, naming both the
                // Kotlin property and the JSON key.
                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                1 -> data = nullableQueueDataAdapter.fromJson(reader)
                2 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        return ResponseQueue(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data,
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * A null ResponseQueue is rejected with a NullPointerException. A null data field is handed to
     * the nullable adapter instead.
     */
    override fun toJson(writer: JsonWriter, value: ResponseQueue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        nullableQueueDataAdapter.toJson(writer, value.data)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResponseQueue)"
}
