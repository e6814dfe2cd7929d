/*
 * Converts NearbyLocation to and from a JSON object with "name", "coordinates" and "type", all of
 * which have constructor defaults. fromJson clears one bit of mask0 for each key it reads. If all
 * three keys were read, it calls the plain constructor. Otherwise it passes the mask to a
 * reflectively found defaults constructor, cached in constructorRef, which fills in the parameters
 * whose bits remain set. toJson writes all three keys.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NearbyLocationJsonAdapter(moshi: Moshi) : JsonAdapter<NearbyLocation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "coordinates", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Double::class.javaObjectType yields boxed Double elements, as List<Double> requires.
     */
    private val listOfDoubleAdapter: JsonAdapter<List<Double>> = moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType), emptySet(), "coordinates")

    @Volatile
    private var constructorRef: Constructor<NearbyLocation>? = null

    override fun fromJson(reader: JsonReader): NearbyLocation {
        var name: String? = null
        var coordinates: List<Double>? = null
        var type: String? = null
        // Bit n stands for constructor parameter n: bit 0 is name, bit 1 is coordinates and bit 2
        // is type.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    coordinates = listOfDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinates",
                            "coordinates", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, which is reached only when every key was
        // read; that is why the casts below cannot meet null.
        return if (mask0 == 0xfffffff8.toInt()) {
            NearbyLocation(
                    name as String,
                    coordinates as List<Double>,
                    type as String
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                localConstructorRef = NearbyLocation::class.java.getDeclaredConstructor(String::class.java, List::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            }
            // For example, when only "name" is present, mask0 stays at 0xfffffffe, so bits 1 and 2
            // make the constructor use defaults for coordinates and type, and the nulls passed for
            // them are ignored.
            localConstructorRef.newInstance(
                    name,
                    coordinates,
                    type,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NearbyLocation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("coordinates")
        listOfDoubleAdapter.toJson(writer, value.coordinates)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("NearbyLocation").append(')')
        }
    }
}
