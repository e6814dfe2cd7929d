// Stands in for the app's REST backend's data (accounts, their channels and pin codes, posts) and the media paths they
// name: a read-only store loaded from stubs/backend/seed.json, answering in the JSON shapes of the app's response models
// (com.syrano.data.model: Queue, AccountsToFollow, SearchProfile, QChannels, UserChannels) as plain maps.
package com.syrano.backend

import com.squareup.moshi.Moshi
import java.io.File

typealias JsonObject = Map<String, Any?>

/** JSON text to and from plain maps, lists, strings, booleans, Long (whole numbers) and Double. */
object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

    fun parse(text: String): Any? = whole(adapter.fromJson(text))

    fun write(value: Any?): String = adapter.toJson(value)

    private fun whole(value: Any?): Any? = when (value) {
        is Double -> if (value == Math.rint(value) && Math.abs(value) < 1e15) value.toLong() else value
        is Map<*, *> -> value.entries.associate { (k, v) -> k as String to whole(v) }
        is List<*> -> value.map { whole(it) }
        else -> value
    }
}

class BackendStore(
    /** Accounts as in the seed: the AccountsToFollow keys plus "pinCodes" and "channels" (QChannels keys). */
    val accounts: List<JsonObject>,
    /** Posts as in the seed: the Queue keys plus "pinned". */
    val posts: List<JsonObject>,
    /** pin code to its locationList (the topics the app subscribes to). */
    val pinCodes: Map<Long, List<String>>,
) {

    /** Every post, newest first (post_time is "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", so text order is time order). */
    private val newestFirst: List<JsonObject> =
        posts.sortedWith(compareByDescending<JsonObject> { it["post_time"] as String }.thenByDescending { it["_id"] as String })

    /** The media paths the seed names (attachment links and thumbnails, profile pictures), served by MediaDispatcher. */
    val mediaPaths: Set<String> = (posts.flatMap { post -> objects(post["attachments"]).flatMap { listOf(it["link"], it["thumbnail"]) } } +
        accounts.map { it["profile_pic"] }).filterIsInstance<String>().filter { it.isNotEmpty() }.toSet()

    fun account(id: String): JsonObject? = accounts.firstOrNull { it["_id"] == id }

    fun post(id: String): JsonObject? = posts.firstOrNull { it["_id"] == id }?.let { queue(it) }

    /** Posts of the given accounts or in the given channels, newest first. */
    fun feed(userIds: List<String>, channelIds: List<String>): List<JsonObject> = newestFirst.filter { post ->
        post["userId"] in userIds || strings(post["channelList"]).any { it in channelIds }
    }.map { queue(it) }

    fun postsOf(userId: String): List<JsonObject> = newestFirst.filter { it["userId"] == userId }.map { queue(it) }

    fun pinned(): List<JsonObject> = newestFirst.filter { it["pinned"] == true }.map { queue(it) }

    fun posts(ids: List<String>): List<JsonObject> = newestFirst.filter { it["_id"] in ids }.map { queue(it) }

    /** Accounts whose name or user name contains the text, ignoring case, as SearchProfile. */
    fun search(text: String): List<JsonObject> = accounts.filter {
        (it["name"] as String).contains(text, ignoreCase = true) || (it["userName"] as String).contains(text, ignoreCase = true)
    }.map { profile(it, PROFILE_KEYS - "location") + ("isFollowed" to false) }

    /** The account as AccountsToFollow: its profile and its channels (UserChannels). */
    fun accountToFollow(account: JsonObject): JsonObject = profile(account, PROFILE_KEYS) +
        ("channels" to channelsOf(account).map { mapOf("_id" to it["_id"], "userId" to it["userId"], "name" to it["name"], "description" to it["description"]) })

    /** The account's channels as QChannels. */
    fun channelsOf(account: JsonObject): List<JsonObject> = objects(account["channels"]).map { channel ->
        mapOf(
            "_id" to channel["_id"], "name" to channel["name"], "description" to (channel["description"] ?: ""),
            "createdDate" to (channel["createdDate"] ?: ""), "isEnabled" to (channel["isEnabled"] ?: false),
            "userId" to account["_id"],
        )
    }

    /** Accounts in any of the pin codes, as AccountsToFollow. */
    fun accountsIn(pins: List<Long>): List<JsonObject> =
        accounts.filter { account -> longs(account["pinCodes"]).any { it in pins } }.map { accountToFollow(it) }

    private fun profile(account: JsonObject, keys: Map<String, Any?>): JsonObject = keys.mapValues { (key, default) -> account[key] ?: default }

    private fun queue(post: JsonObject): JsonObject = QUEUE_KEYS.mapValues { (key, default) -> post[key] ?: default }

    companion object {
        /** The Queue / PinQueues keys with the models' defaults (updated_time 0 instead of the clock). */
        val QUEUE_KEYS: Map<String, Any?> = linkedMapOf(
            "_id" to "", "userId" to "", "post_desc" to "", "post_image" to "", "post_loc" to "", "bg_colour" to "",
            "attachments" to emptyList<Any>(), "post_time" to "", "fd_time" to "", "privacy" to "", "privacyId" to "",
            "last_updated" to "", "showPreview" to "", "createdDate" to "", "channelList" to emptyList<Any>(),
            "tags" to emptyList<Any>(), "updated_time" to 0L, "bookmarked" to false,
        )

        /** The Profile / AccountsToFollow keys (without channels) with the models' defaults. */
        val PROFILE_KEYS: Map<String, Any?> = linkedMapOf(
            "_id" to "", "name" to "", "userName" to "", "mobile" to "", "country_code" to "", "photo_privacy" to "Contacts",
            "profile_pic" to "", "about" to "", "active" to "", "activeFlag" to 1L, "userVerified" to false,
            "register_time" to "", "location" to mapOf("name" to "", "coordinates" to emptyList<Any>(), "type" to ""),
            "profileVerified" to false, "contactPrivate" to false, "publicProfile" to false, "isPremium" to false,
            "showNearBy" to false,
        )

        fun load(file: File): BackendStore {
            val seed = Json.parse(file.readText()) as JsonObject
            return BackendStore(
                accounts = objects(seed["accounts"]),
                posts = objects(seed["posts"]),
                pinCodes = objects(seed["pinCodes"]).associate { (it["pinCode"] as Long) to strings(it["locationList"]) },
            )
        }

        @Suppress("UNCHECKED_CAST")
        private fun objects(value: Any?): List<JsonObject> = (value as List<JsonObject>?).orEmpty()

        private fun strings(value: Any?): List<String> = (value as List<*>?).orEmpty().map { it as String }

        private fun longs(value: Any?): List<Long> = (value as List<*>?).orEmpty().map { it as Long }
    }
}
