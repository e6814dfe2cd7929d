/*
 * Holds heat-map and dashboard-button titles and URLs, plus an enabled flag that defaults to
 * false.
 */
package com.syrano.data.model

import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoKDirect(

    var menu_title_heat_map: String,

    var heat_map_url: String,

    var enabled: Boolean = false,

    var dashboard_button_title: String,

    var dashboard_button_url: String,

    ) : Serializable
