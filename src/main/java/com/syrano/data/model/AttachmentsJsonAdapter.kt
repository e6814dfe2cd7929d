package com.syrano.data.model

import java.lang.reflect.Constructor

import t9.k_2
import t9.n_2
import t9.s
import t9.v_2

import u9.c_2

import y9.w_2

/**
 * Reads and writes Attachments as a JSON object with the five keys link, name, size, type and
 * thumbnail.
 */
class AttachmentsJsonAdapter(moshi: v_2) :
        k_2<Attachments>() {

    /**
     * The key order here fixes the indexes 0 to 4 returned by l0 and matched in fromJson.
     */
    private val options: n_2.a_2 = n_2.a_2.a("link",
            "name", "size", "type", "thumbnail")

    private val stringAdapter: k_2<String> =
            moshi.c(String::class.java, w_2.q,
                    "link")

    private val longAdapter: k_2<Long> =
            moshi.c(Long::class.javaPrimitiveType, w_2.q,
                    "size")

    /**
     * Cached after the first lookup; a race only repeats the same lookup, so no lock is used.
     */
    @Volatile
    private var constructorRef: Constructor<Attachments>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Attachments").append(')')
    }

    override fun fromJson(reader: n_2): Attachments {
        var link: String? = null
        var name: String? = null
        // Starts at 0 rather than null so a missing size still gives a value for the
        // default-filling constructor.
        var size: Long? = 0L
        var type: String? = null
        var thumbnail: String? = null

        // Each bit is cleared once its property has been read; remaining bits mark defaults
        var mask = -1
        reader.b()
        while (reader.D()) {
            // An index of -1 means an unknown key; both its name and its value are skipped so
            // parsing can go on.
            when (reader.l0(options)) {
                -1 -> {
                    reader.r0()
                    reader.t0()
                }
                0 -> {
                    link = stringAdapter.fromJson(reader)
                    if (link == null) {
                        // An explicit JSON null is rejected here, while an absent key falls back
                        // to the default.
                        throw c_2.l("link", "link", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw c_2.l("name", "name", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    size = longAdapter.fromJson(reader)
                    if (size == null) {
                        throw c_2.l("size", "size", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw c_2.l("type", "type", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    thumbnail = stringAdapter.fromJson(reader)
                    if (thumbnail == null) {
                        throw c_2.l("thumbnail", "thumbnail",
                                reader)
                    }
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.v()
        // 0xffffffe0 means all five low bits were cleared, so every key was present and the plain
        // constructor can be used.
        if (mask == 0xffffffe0.toInt()) {
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            return Attachments(
                    link = link as String,
                    name = name as String,
                    size = size!!,
                    type = type as String,
                    thumbnail = thumbnail as String)
        }
        // Some key was missing, so the constructor that takes the bitmask is used; each bit still
        // set asks it to use that parameter's default.
        val localConstructor: Constructor<Attachments> =
                this.constructorRef ?:
                Attachments::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Long::class.javaPrimitiveType, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, c_2.c)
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

    override fun toJson(writer: s,
            attachments: Attachments?) {
        if (attachments == null) {
            // Null values are refused; a nullable field has to wrap this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.O("link")
        stringAdapter.toJson(writer, attachments.link)
        writer.O("name")
        stringAdapter.toJson(writer, attachments.name)
        writer.O("size")
        longAdapter.toJson(writer, attachments.size)
        writer.O("type")
        stringAdapter.toJson(writer, attachments.type)
        writer.O("thumbnail")
        stringAdapter.toJson(writer, attachments.thumbnail)
        writer.D()
    }
}
