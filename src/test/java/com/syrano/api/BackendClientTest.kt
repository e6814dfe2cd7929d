package com.syrano.api

import android.app.Application
import com.syrano.backend.Backend
import com.syrano.data.model.Request
import com.syrano.data.model.RequestPinCode
import com.syrano.data.model.RequestQueue
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's REST client (RetrofitService + ApiInterface, as the repositories build it) against the backend stand-in
 * in stubs/backend, seeded from stubs/backend/seed.json.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendClientTest {

    private lateinit var server: MockWebServer
    private lateinit var api: ApiInterface

    @Before
    fun setUp() {
        server = Backend.start()
        api = RetrofitService(RuntimeEnvironment.getApplication()).createService(ApiInterface::class.java)
    }

    @After
    fun tearDown() {
        server.shutdown()
        // Clearing the property keeps this server's base URL from reaching later tests in the same
        // JVM.
        System.clearProperty(Backend.BASE_URL_PROPERTY)
    }

    /** A feed page of one followed account plus one subscribed channel, then the next page from the last _id. */
    @Test
    fun feedPagesThroughTheStandIn() {
        val following = listOf("5c0000000000000000000c01")
        val channels = listOf("6c0000000000000000000a02")

        // Start index "0" with count 3 asks for the first page.
        val first = api.getFeeds(Request(following, channels, "0", 3)).execute()
        assertTrue(first.isSuccessful)
        val feeds = first.body()!!.data!!.value.feeds
        assertEquals(listOf("7d0000000000000000000005", "7d0000000000000000000008", "7d0000000000000000000009"), feeds.map { it._id })

        // The last _id of a page is the next page's start index; only two posts remain after it.
        val next = api.getFeeds(Request(following, channels, feeds.last()._id, 3)).execute()
        assertEquals(listOf("7d0000000000000000000010", "7d0000000000000000000012"), next.body()!!.data!!.value.feeds.map { it._id })
    }

    /** What the callers read: a post the store lacks is an unsuccessful response; an unknown pin code an empty user list. */
    @Test
    fun missingRecordsAnswerAsTheCallersExpect() {
        val post = api.getPost(RequestQueue("7d00000000000000000000ff")).execute()
        assertFalse(post.isSuccessful)
        // A missing post is an HTTP 404 with no value, so callers must check isSuccessful before
        // reading the body.
        assertEquals(404, post.code())
        assertNull(post.body()?.data?.value)

        val pin = api.getAccountsToFollow(RequestPinCode(110001)).execute()
        assertTrue(pin.isSuccessful)
        // The call succeeds at the HTTP level, and the outcome is carried only in the body's
        // status field.
        assertEquals("failure", pin.body()!!.status)
        assertTrue(pin.body()!!.data!!.value.userList.isEmpty())
    }
}
