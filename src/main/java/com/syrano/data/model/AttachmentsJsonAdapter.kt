/*
 * Converts Attachments to and from a JSON object with the keys link, name, size, type and
 * thumbnail. fromJson accepts the keys in any order, rejects an explicit JSON null for any of
 * them, and clears one bit of a mask for each key it reads. With all five keys present it calls
 * the constructor directly; otherwise it passes the mask to a constructor found by reflection,
 * which supplies the Kotlin defaults. toJson writes all five keys in a fixed order.
 */
package com.syrano.data.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class AttachmentsJsonAdapter(moshi: Moshi) :
        JsonAdapter<Attachments>() {

    /**
     * The key order here fixes the indexes 0 to 4 returned by selectName and matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("link",
            "name", "size", "type", "thumbnail")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(),
                    "link")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
                    "size")

    @Volatile
    private var constructorRef: Constructor<Attachments>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Attachments").append(')')
    }

    override fun fromJson(reader: JsonReader): Attachments {
        var link: String? = null
        var name: String? = null
        // size starts at 0L, not null, because newInstance must unbox it into a primitive long
        // slot. When size was absent, the defaults constructor ignores this value.
        var size: Long? = 0L
        var type: String? = null
        var thumbnail: String? = null

        // Each bit is cleared once its property has been read; remaining bits mark defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key. It leaves
            // that unknown name unread, so both skipName and skipValue are needed.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    link = stringAdapter.fromJson(reader)
                    if (link == null) {
                        throw Util.unexpectedNull("link", "link", reader)
                    }
                    // Clears bit 0 for link; the later branches clear bits 1 to 4 for name, size,
                    // type and thumbnail in the same way.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    size = longAdapter.fromJson(reader)
                    if (size == null) {
                        throw Util.unexpectedNull("size", "size", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    thumbnail = stringAdapter.fromJson(reader)
                    if (thumbnail == null) {
                        throw Util.unexpectedNull("thumbnail", "thumbnail",
                                reader)
                    }
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with its low five bits cleared, which happens only when all five keys
        // were read.
        if (mask == 0xffffffe0.toInt()) {
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            return Attachments(
                    link = link as String,
                    name = name as String,
                    size = size!!,
                    type = type as String,
                    thumbnail = thumbnail as String)
        }
        // The defaults constructor takes the five values, then the mask, then a marker. For
        // example, JSON with only link and name leaves mask at 0xfffffffc, so bits 2 to 4 make
        // size, type and thumbnail take their defaults.
        val localConstructor: Constructor<Attachments> =
                this.constructorRef ?:
                Attachments::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Long::class.javaPrimitiveType, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return localConstructor.newInstance(
                link,
                name,
                size,
                type,
                thumbnail,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter,
            attachments: Attachments?) {
        if (attachments == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        stringAdapter.toJson(writer, attachments.link)
        writer.name("name")
        stringAdapter.toJson(writer, attachments.name)
        writer.name("size")
        longAdapter.toJson(writer, attachments.size)
        writer.name("type")
        stringAdapter.toJson(writer, attachments.type)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, attachments.thumbnail)
        writer.endObject()
    }
}
