// Stands in for the app's REST backend endpoints (com.syrano.api.ApiInterface: 12 POST calls with JSON bodies under
// BuildConfig.BASE_URL ".../auth/"): answers each from BackendStore in the envelope of the app's response models,
// {"message", "data": {"code", "value"}, "status"}.
package com.syrano.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * Answers:
 * - found: HTTP 200, {"message": "...", "data": {"code": 200, "value": ...}, "status": "success"};
 * - not held by the store (a post, account or feed cursor): HTTP 404, {"message": "...", "data": null, "status": "failure"},
 *   which the app's callers take as failure (they check response.isSuccessful, then data?.value);
 * - a pin code with no accounts: HTTP 200 with an empty userList and "status": "failure", which ZipCodeViewModel
 *   reads as an invalid pin code;
 * - a body that is not the request model's JSON: HTTP 400 with the failure envelope;
 * - any other path or method: HTTP 404 with the failure envelope (media links are [media]'s).
 */
class BackendDispatcher(private val store: BackendStore, private val media: MockWebServer) : Dispatcher() {

    private class BadRequest(message: String) : Exception(message)

    private class NotFound(message: String) : Exception(message)

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.path.orEmpty().substringBefore('?')
        val endpoint = path.removePrefix("/auth/")
        val handler = handlers[endpoint]
        if (request.method != "POST" || !path.startsWith("/auth/") || handler == null) {
            return answer(404, failure("No endpoint ${request.method} $path"))
        }
        return try {
            val body = Json.parse(request.body.readUtf8()) as? JsonObject ?: throw BadRequest("body is not a JSON object")
            answer(200, handler(body))
        } catch (e: NotFound) {
            answer(404, failure(e.message!!))
        } catch (e: BadRequest) {
            answer(400, failure("Malformed request: ${e.message}"))
        } catch (e: java.io.IOException) {
            answer(400, failure("Malformed request: ${e.message}"))
        } catch (e: com.squareup.moshi.JsonDataException) {
            answer(400, failure("Malformed request: ${e.message}"))
        }
    }

    /** The media host's stand-in goes down with the backend. */
    override fun shutdown() = media.shutdown()

    private val handlers: Map<String, (JsonObject) -> JsonObject> = mapOf(
        // Request {userIds, channelList, start_index, count} -> ResponseData {data: {code, value: {feeds}}}
        "getFeeds" to { body ->
            val feed = store.feed(body.strings("userIds"), body.strings("channelList"))
            success("Feeds", mapOf("feeds" to page(feed, body.string("start_index", "0"), body.int("count", 10))))
        },
        // RequestWithOutChannel {id, start_index, count} -> ResponseData: the feed of account id
        "getXFeeds" to { body ->
            val account = accountOf(body.string("id", DEFAULT_USER_ID))
            val feed = store.postsOf(account["_id"] as String)
            success("Feeds", mapOf("feeds" to page(feed, body.string("start_index", "0"), body.int("count", 10))))
        },
        // RequestQueue {postId} -> ResponseQueue {data: {code, value: Queue}}
        "getPost" to { body ->
            val postId = body.string("postId")
            success("Post", store.post(postId) ?: throw NotFound("No post $postId"))
        },
        // RequestUser {userId} -> ProfileResponseData {data: {code, value: AccountsToFollow}}
        "getUser" to { body -> success("User", store.accountToFollow(accountOf(body.string("userId")))) },
        // RequestChannels / RequestChannel {userId} -> ResponseChannels / ChannelResponseData {data: {code, value: [QChannels]}}
        "getChannels" to { body -> success("Channels", store.channelsOf(accountOf(body.string("userId", DEFAULT_USER_ID)))) },
        // RequestSearch {searchText, parentUserId} -> SearchResponseData {data: {code, value: [SearchProfile]}}
        "userSearch" to { body -> success("Search results", store.search(body.string("searchText").trim())) },
        // RequestBookmark {userId, bookmarkList} -> BookmarkResponseData {data: {code, value: [Queue]}}; unknown ids are skipped
        "getBookmarks" to { body -> success("Bookmarks", store.posts(body.strings("bookmarkList"))) },
        // RequestPin {userId} -> PinResponseData {data: {code, value: [PinQueues]}}: every pinned post, whoever asks
        "getPinPosts" to { body ->
            body.string("userId", DEFAULT_PIN_USER_ID)
            success("Pinned posts", store.pinned())
        },
        // RequestPinCode {pinCode} or RequestPinCodes {pinCode: [..]} -> AccountsToFollowResponseData
        "getAccountsToFollow" to { body -> accountsToFollow(body) },
        "accountsToFollow" to { body -> accountsToFollow(body) },
    )

    private fun accountsToFollow(body: JsonObject): JsonObject {
        val pins = when (val pin = body["pinCode"]) {
            is Long -> listOf(pin)
            is List<*> -> pin.map { it as? Long ?: throw BadRequest("pinCode must hold whole numbers") }
            else -> throw BadRequest("pinCode must be a whole number or an array of them")
        }
        val known = pins.filter { it in store.pinCodes }
        val users = store.accountsIn(known)
        val value = mapOf("userList" to users, "locationList" to known.flatMap { store.pinCodes.getValue(it) }.distinct())
        if (users.isEmpty()) {
            return envelope("No accounts for pin code ${pins.joinToString()}", mapOf("code" to 404L, "value" to value), "failure")
        }
        return success("Accounts to follow", value)
    }

    private fun accountOf(id: String): JsonObject = store.account(id) ?: throw NotFound("No account $id")

    /**
     * The page of [count] posts from [startIndex]: "0" or a number is an offset into the feed, anything else is the
     * _id of the last post the client holds (the app pages with it) and the page starts after it.
     */
    private fun page(feed: List<JsonObject>, startIndex: String, count: Int): List<JsonObject> {
        if (count < 1) throw BadRequest("count must be positive")
        val from = startIndex.toIntOrNull()?.takeIf { it >= 0 }
            ?: (feed.indexOfFirst { it["_id"] == startIndex }.takeIf { it >= 0 } ?: throw NotFound("No post $startIndex in this feed")) + 1
        return feed.drop(from).take(count)
    }

    private fun success(message: String, value: Any?): JsonObject = envelope(message, mapOf("code" to 200L, "value" to value), "success")

    private fun failure(message: String): JsonObject = envelope(message, null, "failure")

    private fun envelope(message: String, data: JsonObject?, status: String): JsonObject =
        linkedMapOf("message" to message, "data" to data, "status" to status)

    private fun answer(code: Int, body: JsonObject): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(Json.write(body))

    private fun JsonObject.string(key: String, default: String? = null): String = when (val value = this[key]) {
        is String -> value
        null -> default ?: throw BadRequest("$key is required")
        else -> throw BadRequest("$key must be a string")
    }

    private fun JsonObject.strings(key: String): List<String> = when (val value = this[key]) {
        is List<*> -> value.map { it as? String ?: throw BadRequest("$key must hold strings") }
        null -> throw BadRequest("$key is required")
        else -> throw BadRequest("$key must be an array")
    }

    private fun JsonObject.int(key: String, default: Int): Int = when (val value = this[key]) {
        is Long -> value.toInt()
        null -> default
        else -> throw BadRequest("$key must be a whole number")
    }

    companion object {
        /** The defaults the request models give userId / id (RequestChannels, RequestWithOutChannel) and RequestPin. */
        const val DEFAULT_USER_ID = "5b07bb5df7cdc5056eb936a0"
        const val DEFAULT_PIN_USER_ID = "5a9ab296b41fa605802be6cb"
    }
}
