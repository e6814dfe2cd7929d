/*
 * Reads and writes Queue objects as JSON objects through Moshi, using one options table to map
 * eighteen JSON keys to constructor parameters. fromJson walks the object key by key and keeps
 * each value in a local. It rejects JSON null for every property except channelList, and clears
 * one bit of a mask for each key it reads. When every key was read it calls Queue's primary
 * constructor directly. Otherwise it calls the synthetic defaults constructor through reflection,
 * passing the mask so that absent properties take their Kotlin defaults. toJson writes all
 * eighteen keys back in the same order.
 */
package com.syrano.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QueueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Queue>() {
    /**
     * The position of each name is the index selectName returns in fromJson and also the bit that
     * key clears in mask0. Inserting or reordering names must therefore be matched in the when
     * branches, in the bit constants and in the 0xfffc0000 check.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "userId",
        "post_desc", "post_image", "post_loc", "bg_colour", "attachments", "post_time",
        "fd_time", "privacy", "privacyId", "last_updated", "showPreview", "createdDate",
        "channelList", "tags", "updated_time", "bookmarked")

    /**
     * This one String adapter serves all thirteen string properties; the "_id" argument is only
     * the property name Moshi uses in its error messages, not a limit to that field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "_id")

    private val listOfAttachmentsAdapter: JsonAdapter<List<Attachments>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Attachments::class.java), emptySet(),
            "attachments")

    /**
     * This requests the same List<String> type as listOfStringAdapter but is typed nullable,
     * because channelList is the one property fromJson accepts as JSON null and toJson may be
     * handed as null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "channelList")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    /**
     * The adapter is built from the primitive long class because the reflective constructor lookup
     * below declares updated_time as a primitive long; booleanAdapter follows the same pattern for
     * bookmarked.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "updated_time")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "bookmarked")

    @Volatile
    private var constructorRef: Constructor<Queue>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Queue)"

    override fun fromJson(reader: JsonReader): Queue {
        var _id: String? = null
        var userId: String? = null
        var post_desc: String? = null
        var post_image: String? = null
        var post_loc: String? = null
        var bg_colour: String? = null
        var attachments: List<Attachments>? = null
        var post_time: String? = null
        var fd_time: String? = null
        var privacy: String? = null
        var privacyId: String? = null
        var last_updated: String? = null
        var showPreview: String? = null
        var createdDate: String? = null
        var channelList: List<String>? = null
        var tags: List<String>? = null
        // updated_time and bookmarked start at 0L and false rather than null because newInstance
        // cannot unbox null into their primitive parameters. When the key is absent, the still-set
        // mask bit makes the constructor ignore this placeholder.
        var updated_time: Long? = 0L
        var bookmarked: Boolean? = false
        // Starting at -1 sets all 32 bits. Bit i is cleared when option i is read, so after the
        // loop any bit still set among the low eighteen marks a key that was never seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws the exception built by Util.unexpectedNull, which names
                    // the property and the reader path. The bit is cleared only after a non-null
                    // value, which is what lets the primary-constructor path use !! below. A
                    // repeated key simply overwrites the earlier value.
                    _id = stringAdapter.fromJson(reader)
                    if (_id == null) {
                        throw Util.unexpectedNull("_id", "_id", reader)
                    }

                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }

                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    post_desc = stringAdapter.fromJson(reader)
                    if (post_desc == null) {
                        throw Util.unexpectedNull("post_desc", "post_desc",
                            reader)
                    }

                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    post_image = stringAdapter.fromJson(reader)
                    if (post_image == null) {
                        throw Util.unexpectedNull("post_image", "post_image", reader)
                    }

                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    post_loc = stringAdapter.fromJson(reader)
                    if (post_loc == null) {
                        throw Util.unexpectedNull("post_loc", "post_loc", reader)
                    }

                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    bg_colour = stringAdapter.fromJson(reader)
                    if (bg_colour == null) {
                        throw Util.unexpectedNull("bg_colour", "bg_colour", reader)
                    }

                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    attachments = listOfAttachmentsAdapter.fromJson(reader)
                    if (attachments == null) {
                        throw Util.unexpectedNull("attachments", "attachments", reader)
                    }

                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    post_time = stringAdapter.fromJson(reader)
                    if (post_time == null) {
                        throw Util.unexpectedNull("post_time", "post_time", reader)
                    }

                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    fd_time = stringAdapter.fromJson(reader)
                    if (fd_time == null) {
                        throw Util.unexpectedNull("fd_time", "fd_time", reader)
                    }

                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    privacy = stringAdapter.fromJson(reader)
                    if (privacy == null) {
                        throw Util.unexpectedNull("privacy", "privacy", reader)
                    }

                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    privacyId = stringAdapter.fromJson(reader)
                    if (privacyId == null) {
                        throw Util.unexpectedNull("privacyId", "privacyId", reader)
                    }

                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    last_updated = stringAdapter.fromJson(reader)
                    if (last_updated == null) {
                        throw Util.unexpectedNull("last_updated", "last_updated", reader)
                    }

                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    showPreview = stringAdapter.fromJson(reader)
                    if (showPreview == null) {
                        throw Util.unexpectedNull("showPreview", "showPreview",
                            reader)
                    }

                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    createdDate = stringAdapter.fromJson(reader)
                    if (createdDate == null) {
                        throw Util.unexpectedNull("createdDate", "createdDate",
                            reader)
                    }

                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    // There is no null check here, so an explicit JSON null is stored and still
                    // clears bit 14 (0x4000). The result then gets null for channelList rather
                    // than the constructor default.
                    channelList = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    tags = listOfStringAdapter.fromJson(reader)
                    if (tags == null) {
                        throw Util.unexpectedNull("tags", "tags", reader)
                    }

                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    updated_time = longAdapter.fromJson(reader)
                    if (updated_time == null) {
                        throw Util.unexpectedNull("updated_time", "updated_time", reader)
                    }

                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    bookmarked = booleanAdapter.fromJson(reader)
                    if (bookmarked == null) {
                        throw Util.unexpectedNull("bookmarked", "bookmarked", reader)
                    }

                    mask0 = mask0 and 0x00020000.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffc0000 is the starting -1 with the low eighteen bits cleared. For example, a
        // document lacking only tags leaves bit 15 set, so mask0 is 0xfffc8000 and the else branch
        // runs.
        if (mask0 == 0xfffc0000.toInt()) {
            // Every property was present in the JSON, so the primary constructor can be used
            return Queue(
                _id = _id!!,
                userId = userId!!,
                post_desc = post_desc!!,
                post_image = post_image!!,
                post_loc = post_loc!!,
                bg_colour = bg_colour!!,
                attachments = attachments!!,
                post_time = post_time!!,
                fd_time = fd_time!!,
                privacy = privacy!!,
                privacyId = privacyId!!,
                last_updated = last_updated!!,
                showPreview = showPreview!!,
                createdDate = createdDate!!,
                channelList = channelList,
                tags = tags!!,
                updated_time = updated_time!!,
                bookmarked = bookmarked!!
            )
        } else {
            // Some properties were missing; the synthetic defaults constructor fills them in
            // from the bit mask
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            // The first parse that lacks a key pays for this lookup. The parameter list is the
            // eighteen property types in constructor order, with List erased to its raw class,
            // followed by the Int mask and the marker type Kotlin appends to defaults
            // constructors. Any change to Queue's constructor signature must be mirrored here, or
            // getDeclaredConstructor throws NoSuchMethodException.
            if (localConstructor == null) {
                localConstructor = Queue::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, List::class.java, Long::class.javaPrimitiveType!!,
                    Boolean::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Arguments keep the same order. Missing properties pass their null or placeholder
            // local, mask0 tells the constructor which of them to replace with defaults, and the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                _id,
                userId,
                post_desc,
                post_image,
                post_loc,
                bg_colour,
                attachments,
                post_time,
                fd_time,
                privacy,
                privacyId,
                last_updated,
                showPreview,
                createdDate,
                channelList,
                tags,
                updated_time,
                bookmarked,
                mask0,
                null
            )
        }
    }

    /**
     * Each property is written under the same key fromJson reads it from, in options order.
     * channelList goes through the nullable adapter because it may be null.
     */
    override fun toJson(writer: JsonWriter, value: Queue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
