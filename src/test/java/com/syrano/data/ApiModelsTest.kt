/*
 * Checks the JSON models in two ways. A getFeeds answer queued on a MockWebServer is read through
 * RetrofitService and ApiInterface, and the path and body of the sent request are checked as well.
 * A plain Moshi adapter for ResponseData is then fed JSON with a missing or null field. The base
 * URL reaches RetrofitService through the syrano.baseUrl system property, which is set before the
 * service is built and cleared in finally.
 */
package com.syrano.data

import android.app.Application
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.syrano.api.ApiInterface
import com.syrano.api.RetrofitService
import com.syrano.data.model.Request
import com.syrano.data.model.ResponseData
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiModelsTest {

    @Test
    fun feedAnswerParsesThroughRetrofitIntoModels() {
        val server = MockWebServer()
        // One queued answer with an extra top-level field, a full first post with one attachment,
        // and a second post holding only its _id, to show the defaults.
        server.enqueue(MockResponse().setBody("""{"message":"ok","status":"success","extra":1,
            "data":{"code":200,"value":{"feeds":[
              {"_id":"q1","userId":"u1","post_desc":"Road closed","tags":["t"],"bookmarked":true,
               "attachments":[{"link":"https://x/a.pdf","name":"a.pdf","size":2048,"type":"pdf"}]},
              {"_id":"q2"}]}}}"""))
        server.start()
        try {
            // Set before RetrofitService is constructed. With the path /auth/, getFeeds resolves
            // to /auth/getFeeds.
            System.setProperty("syrano.baseUrl", server.url("/auth/").toString())
            val api = RetrofitService(RuntimeEnvironment.getApplication()).createService(ApiInterface::class.java)
            // Only the user and channel lists are passed, so start index and count take the
            // Request defaults, which the sent body shows as "0" and 10.
            val body = api.getFeeds(Request(listOf("u1"), listOf("c1"))).execute().body()!!

            // takeRequest returns the request the server recorded, so its path and serialized body
            // can be compared.
            val sent = server.takeRequest()
            assertEquals("/auth/getFeeds", sent.path)
            // Compared as one exact string, so both the field names and their order are fixed.
            assertEquals("""{"userIds":["u1"],"channelList":["c1"],"start_index":"0","count":10}""", sent.body.readUtf8())

            assertEquals("ok" to "success", body.message to body.status)
            assertEquals(200, body.data!!.code)
            val (q1, q2) = body.data!!.value.feeds
            assertEquals(listOf("q1", "u1", "Road closed"), listOf(q1._id, q1.userId, q1.post_desc))
            assertEquals(listOf("t"), q1.tags)
            assertTrue(q1.bookmarked)
            val att = q1.attachments.single()
            // thumbnail is absent from the JSON and reads as an empty string.
            assertEquals(listOf("https://x/a.pdf", "a.pdf", "pdf", ""), listOf(att.link, att.name, att.type, att.thumbnail))
            // The JSON number 2048 is read into a Long.
            assertEquals(2048L, att.size)
            // absent fields take the model's defaults
            assertEquals(listOf("q2", "", ""), listOf(q2._id, q2.userId, q2.post_desc))
            assertTrue(q2.attachments.isEmpty() && q2.tags.isEmpty())
            assertFalse(q2.bookmarked)
        } finally {
            // Cleared even when an assertion fails, so later tests in the same JVM do not reach
            // this server.
            System.clearProperty("syrano.baseUrl")
            server.shutdown()
        }
    }

    @Test
    fun requiredFieldsMissingOrNullFail() {
        // Built from a bare Moshi instance, without Retrofit.
        val adapter = Moshi.Builder().build().adapter(ResponseData::class.java)
        // A null data is accepted and read as null.
        assertEquals(null, adapter.fromJson("""{"message":"m","status":"s","data":null}""")!!.data)
        // One JSON lacks status and the other has a null message; each must throw
        // JsonDataException.
        for (json in listOf("""{"message":"m"}""", """{"message":null,"status":"s"}""")) {
            try {
                adapter.fromJson(json)
                // Reached only if fromJson did not throw. It is an AssertionError, so the catch
                // below does not swallow it.
                throw AssertionError("no failure for $json")
            } catch (e: JsonDataException) {
            }
        }
    }
}
