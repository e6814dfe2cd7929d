/*
 * Converts QChannels objects to and from JSON objects with Moshi. fromJson matches each key
 * against a fixed name list, reads values through the shared String and Boolean adapters, rejects
 * explicit nulls, and records in a bit mask whether isEnabled and userId appeared. When both
 * appear it calls the constructor directly; otherwise it calls, by reflection, the constructor
 * that applies defaults for the set bits, and caches that constructor for later calls. toJson
 * writes all six fields in one fixed order and refuses a null value.
 */
package com.syrano.data.model

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * ADAPTER TO UPDATE DATA IN QCHANNELS (MODEL) - JSON
 */
class QChannelsJsonAdapter(moshi: Moshi): JsonAdapter<QChannels>() {
    /**
     * Read & consume JSON Tokens, and reader will be in END_OBJECT state
     */
    override fun fromJson(reader: JsonReader): QChannels? {
        reader.beginObject()
        // A local left null means its key never appeared; the string ones become missingProperty
        // errors when the object is built.
        var _id: String? = null
        var name: String? = null
        var description: String? = null
        var createdDate: String? = null
        var isEnabled: Boolean? = false
        var userId: String? = null
        // Starts with all bits set; a cleared bit means that constructor parameter was read from
        // JSON.
        var mask0 = -1
        // loop to read
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the list.
            when (reader.selectName(options)) {
                0 -> {
                    _id = stringAdapter.fromJson(reader)
                    if (_id == null)
                        throw unexpectedNull("_id","_id",reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null)
                        throw unexpectedNull("name","name",reader)
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null)
                        throw unexpectedNull("description","description",reader)
                }
                3 -> {
                    createdDate = stringAdapter.fromJson(reader)
                    if (createdDate == null)
                        throw unexpectedNull("createdDate","createdDate",reader)
                }
                4 -> {
                    isEnabled = booleanAdapter.fromJson(reader)
                    if (isEnabled == null)
                        throw unexpectedNull("isEnabled","isEnabled",reader)
                    // Bit 0x10 stands for the fifth constructor parameter, isEnabled.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null)
                        throw unexpectedNull("userId","userId",reader)
                    // Bit 0x20 stands for the sixth parameter, userId.
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // end reading
        reader.endObject()
        // set values
        return if(mask0 == -49) {
            // Reached only when both bits were cleared: -1 with 0x10 and 0x20 removed is -49. The
            // cast of userId cannot fail here, because a cleared 0x20 means a non-null value was
            // read.
            QChannels(
                    _id ?: throw missingProperty("_id","_id",reader),
                    name ?: throw missingProperty("name","name",reader),
                    description ?: throw missingProperty("description","description",reader),
                    createdDate ?: throw missingProperty("createdDate","createdDate",reader),
                    isEnabled ?: false,
                    userId as String
            )
        } else {
            // The lookup happens once and is stored in constructorRef; its parameter list ends
            // with the mask Int and the DefaultConstructorMarker.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<QChannels> = constructorRef ?: QChannels::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
            ).also { constructorRef = it }
            // Each set bit makes the constructor use QChannels' declared default for that
            // parameter. For example, if userId is absent, mask0 is -1 with only 0x10 cleared,
            // which is -17. The passed null for userId is then replaced by the default. The final
            // null fills the marker slot.
            localConstructor.newInstance(
                    _id ?: throw missingProperty("_id","_id",reader),
                    name ?: throw missingProperty("name","name",reader),
                    description ?: throw missingProperty("description","description",reader),
                    createdDate ?: throw missingProperty("createdDate","createdDate",reader),
                    isEnabled,
                    userId,
                    mask0,
                    null
            )
        }
    }

    /**
     * Write the value as a JSON object: each field's name, then its value through the matching adapter
     */
    override fun toJson(writer: JsonWriter, value: QChannels?) {
        // Callers that need nulls must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under the same names that options reads, so output from this method
        // parses back.
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value._id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("createdDate")
        stringAdapter.toJson(writer, value.createdDate)
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
    /**
     * JSON Reader Options
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "name", "description", "createdDate", "isEnabled", "userId")
    /**
     * String Adapter
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "_id")
    /**
     * Boolean Adapter
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isEnabled")
    /**
     * String Representation
     */
    override fun toString(): String = "GeneratedJsonAdapter(QChannels)"

    /**
     * Volatile so that a constructor stored by one thread is visible to others that read it later.
     */
    @Volatile
    private var constructorRef: Constructor<QChannels>? = null
}
