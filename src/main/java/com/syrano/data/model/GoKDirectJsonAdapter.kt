/*
 * Reads and writes GoKDirect as a JSON object with five snake_case keys, using a String adapter
 * and a primitive Boolean adapter obtained from Moshi. fromJson gathers the known keys into locals
 * and skips unknown ones. It then calls the plain constructor when "enabled" was read; otherwise
 * it calls a cached reflective constructor that receives a bit mask naming which defaulted
 * parameters to fill. toJson writes all five keys in a fixed order, and the cached constructor is
 * the only state kept between calls.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoKDirectJsonAdapter(moshi: Moshi) : JsonAdapter<GoKDirect>() {
    /**
     * selectName returns an index into this list and the when branches below match on that index,
     * so reordering the keys means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("menu_title_heat_map", "heat_map_url", "enabled", "dashboard_button_title", "dashboard_button_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "menu_title_heat_map")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")

    /**
     * Volatile so that a constructor found by one thread is seen by the others; if two threads
     * race, each one just repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GoKDirect>? = null

    override fun fromJson(reader: JsonReader): GoKDirect {
        // Set to false only so that it is non-null; when the key is absent, bit 2 of mask0 stays
        // set, so the constructor ignores this false and applies its own default.
        var `enabled`: Boolean? = false
        var mask0 = -1
        var menuTitleHeatMap: String? = null
        var heatMapUrl: String? = null
        var dashboardButtonTitle: String? = null
        var dashboardButtonUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key drops both its name and its value, so parsing resumes at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here; an absent key is instead caught after the
                    // loop by missingProperty.
                    menuTitleHeatMap = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menu_title_heat_map", "menu_title_heat_map", reader)
                }
                1 -> {
                    heatMapUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heat_map_url", "heat_map_url", reader)
                }
                2 -> {
                    `enabled` = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                    // enabled is constructor parameter index 2, so clearing bit 2 (value 4) marks
                    // it as supplied; for example, -1 becomes 0xfffffffb.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    dashboardButtonTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dashboard_button_title", "dashboard_button_title", reader)
                }
                4 -> {
                    dashboardButtonUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dashboard_button_url", "dashboard_button_url", reader)
                }
            }
        }
        reader.endObject()
        // Equal only if enabled was read, because no other branch changes the mask; a body lacking
        // enabled keeps mask0 at -1 and takes the reflective path.
        return if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            GoKDirect(
                menuTitleHeatMap ?: throw Util.missingProperty("menu_title_heat_map", "menu_title_heat_map", reader),
                heatMapUrl ?: throw Util.missingProperty("heat_map_url", "heat_map_url", reader),
                `enabled`!!,
                dashboardButtonTitle ?: throw Util.missingProperty("dashboard_button_title", "dashboard_button_title", reader),
                dashboardButtonUrl ?: throw Util.missingProperty("dashboard_button_url", "dashboard_button_url", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = this.constructorRef ?: GoKDirect::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing null fills the marker parameter that the defaults constructor's
            // signature requires.
            localConstructorRef.newInstance(
                menuTitleHeatMap ?: throw Util.missingProperty("menu_title_heat_map", "menu_title_heat_map", reader),
                heatMapUrl ?: throw Util.missingProperty("heat_map_url", "heat_map_url", reader),
                `enabled`,
                dashboardButtonTitle ?: throw Util.missingProperty("dashboard_button_title", "dashboard_button_title", reader),
                dashboardButtonUrl ?: throw Util.missingProperty("dashboard_button_url", "dashboard_button_url", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GoKDirect?) {
        // Null values are rejected here, so callers wrap the adapter with nullSafe() to accept
        // them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("menu_title_heat_map")
        stringAdapter.toJson(writer, value.menu_title_heat_map)
        writer.name("heat_map_url")
        stringAdapter.toJson(writer, value.heat_map_url)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("dashboard_button_title")
        stringAdapter.toJson(writer, value.dashboard_button_title)
        writer.name("dashboard_button_url")
        stringAdapter.toJson(writer, value.dashboard_button_url)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("GoKDirect").append(')')
        }
    }
}
