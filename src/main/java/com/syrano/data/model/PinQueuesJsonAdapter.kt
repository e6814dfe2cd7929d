/*
 * Converts PinQueues to and from JSON objects with eighteen fixed keys, handing each value to a
 * Moshi adapter built once in the constructor. While reading, it records which keys appeared in an
 * integer bitmask. When every key was seen it calls the primary constructor directly; otherwise it
 * reflectively calls the default-argument constructor, so missing fields take the class's
 * defaults. That constructor is looked up on first need and cached in a volatile field shared by
 * later reads. Writing always emits all eighteen keys, in the same order as the options table.
 */
package com.syrano.data.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class PinQueuesJsonAdapter(moshi: Moshi) : JsonAdapter<PinQueues>() {

    /**
     * A key's index in this table is both its when branch in fromJson and its mask bit (index i
     * clears bit 2^i), so reordering or inserting keys means updating both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "userId",
        "post_desc",
        "post_image",
        "post_loc",
        "bg_colour",
        "attachments",
        "post_time",
        "fd_time",
        "privacy",
        "privacyId",
        "last_updated",
        "showPreview",
        "createdDate",
        "channelList",
        "tags",
        "updated_time",
        "bookmarked"
    )

    /**
     * One adapter shared by all thirteen String fields; fromJson rejects a JSON null for each of
     * them rather than storing it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "_id")

    private val listOfAttachmentsAdapter: JsonAdapter<List<Attachments>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Attachments::class.java),
            emptySet(),
            "attachments"
        )

    /**
     * Same element type as listOfStringAdapter but typed nullable, because channelList is the one
     * field whose JSON null is accepted.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "channelList"
        )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "tags"
        )

    /**
     * Results of these primitive adapters are still boxed, so fromJson can null-check them like
     * the other fields.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "updated_time")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "bookmarked")

    /**
     * Filled by the first read that lacks any key. Volatile, so a reference written by one thread
     * is visible to others; concurrent first reads may each repeat the lookup and store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PinQueues>? = null

    override fun fromJson(reader: JsonReader): PinQueues {
        // Starts with all 32 bits set and each key read clears its own bit, so after the loop any
        // set bit among the low eighteen names a key that never appeared.
        var mask = -1
        // Non-null placeholders for the two primitive parameters: the reflective call must unbox
        // them, so they cannot be null even when their mask bit tells the constructor to use the
        // default instead.
        var updatedTime: Long? = 0L
        var bookmarked: Boolean? = false

        reader.beginObject()
        var id: String? = null
        var userId: String? = null
        var postDesc: String? = null
        var postImage: String? = null
        var postLoc: String? = null
        var bgColour: String? = null
        var attachments: List<Attachments>? = null
        var postTime: String? = null
        var fdTime: String? = null
        var privacy: String? = null
        var privacyId: String? = null
        var lastUpdated: String? = null
        var showPreview: String? = null
        var createdDate: String? = null
        var channelList: List<String>? = null
        var tags: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-nullable field fails here; a repeated key just
                    // overwrites the earlier value, since its bit is already clear.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_id", "_id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    postDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("post_desc", "post_desc", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    postImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("post_image", "post_image", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    postLoc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("post_loc", "post_loc", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    bgColour = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bg_colour", "bg_colour", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    attachments = listOfAttachmentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachments", "attachments", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    postTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("post_time", "post_time", reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    fdTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fd_time", "fd_time", reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    privacy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("privacy", "privacy", reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    privacyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("privacyId", "privacyId", reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    lastUpdated = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last_updated", "last_updated", reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    showPreview = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showPreview", "showPreview", reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    createdDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdDate", "createdDate", reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    // channelList alone accepts null, and an explicit null still clears bit 16384,
                    // so it reaches the constructor as null instead of being replaced by the
                    // default.
                    channelList = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    tags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    // updated_time and bookmarked reject a JSON null just like the String fields.
                    updatedTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updated_time", "updated_time", reader)
                    mask = mask and 65536.inv()
                }
                17 -> {
                    bookmarked = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookmarked", "bookmarked", reader)
                    mask = mask and 131072.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -262144 is -1 with the low eighteen bits cleared (-2^18), meaning every key was present.
        // The !! casts then cannot fail, because every branch except channelList rejected null,
        // and channelList is passed as is.
        if (mask == -262144) {
            return PinQueues(
                id!!,
                userId!!,
                postDesc!!,
                postImage!!,
                postLoc!!,
                bgColour!!,
                attachments!!,
                postTime!!,
                fdTime!!,
                privacy!!,
                privacyId!!,
                lastUpdated!!,
                showPreview!!,
                createdDate!!,
                channelList,
                tags!!,
                updatedTime!!,
                bookmarked!!
            )
        } else {
            @Suppress("DEPRECATION")
            var localConstructor: Constructor<PinQueues>? = constructorRef
            if (localConstructor == null) {
                // Parameters are the eighteen fields, then the int mask and a marker; for each
                // parameter whose mask bit is set the constructor uses the declared default
                // instead of the passed value. Example: if only bookmarked is absent, mask is
                // -262144 | 131072 = -131072, so bit 131072 stays set and bookmarked gets its
                // default.
                localConstructor = PinQueues::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Missing reference fields are passed as null here; their set mask bits make the
            // constructor ignore those slots, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                userId,
                postDesc,
                postImage,
                postLoc,
                bgColour,
                attachments,
                postTime,
                fdTime,
                privacy,
                privacyId,
                lastUpdated,
                showPreview,
                createdDate,
                channelList,
                tags,
                updatedTime,
                bookmarked,
                mask,
                null
            )
        }
    }

    /**
     * Writes every key even when its value equals the default. A null PinQueues is refused, so
     * writing a JSON null needs the adapter wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: PinQueues?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("_id")
            stringAdapter.toJson(writer, value._id)
            writer.name("userId")
            stringAdapter.toJson(writer, value.userId)
            writer.name("post_desc")
            stringAdapter.toJson(writer, value.post_desc)
            writer.name("post_image")
            stringAdapter.toJson(writer, value.post_image)
            writer.name("post_loc")
            stringAdapter.toJson(writer, value.post_loc)
            writer.name("bg_colour")
            stringAdapter.toJson(writer, value.bg_colour)
            writer.name("attachments")
            listOfAttachmentsAdapter.toJson(writer, value.attachments)
            writer.name("post_time")
            stringAdapter.toJson(writer, value.post_time)
            writer.name("fd_time")
            stringAdapter.toJson(writer, value.fd_time)
            writer.name("privacy")
            stringAdapter.toJson(writer, value.privacy)
            writer.name("privacyId")
            stringAdapter.toJson(writer, value.privacyId)
            writer.name("last_updated")
            stringAdapter.toJson(writer, value.last_updated)
            writer.name("showPreview")
            stringAdapter.toJson(writer, value.showPreview)
            writer.name("createdDate")
            stringAdapter.toJson(writer, value.createdDate)
            writer.name("channelList")
            nullableListOfStringAdapter.toJson(writer, value.channelList)
            writer.name("tags")
            listOfStringAdapter.toJson(writer, value.tags)
            writer.name("updated_time")
            longAdapter.toJson(writer, value.updated_time)
            writer.name("bookmarked")
            booleanAdapter.toJson(writer, value.bookmarked)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PinQueues)"
    }
}
