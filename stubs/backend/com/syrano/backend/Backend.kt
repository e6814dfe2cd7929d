// Stands in for the app's REST backend (ApiInterface, BuildConfig.BASE_URL "https://…/auth/"), which cannot be
// reached here: starts BackendDispatcher on a local MockWebServer and points the app's client at it.
package com.syrano.backend

import java.io.File
import okhttp3.mockwebserver.MockWebServer

object Backend {

    /** RetrofitService takes its base URL from this property when it is set. */
    const val BASE_URL_PROPERTY = "syrano.baseUrl"

    /** Optional path of the seed file; by default stubs/backend/seed.json under the directory mvn runs in. */
    const val SEED_PROPERTY = "syrano.backend.seed"

    /**
     * Starts the stand-in on localhost, sets [BASE_URL_PROPERTY] to its "/auth/" URL (the ApiInterface paths are
     * relative to it, like BuildConfig.BASE_URL) and returns the server; the caller shuts it down.
     */
    fun start(): MockWebServer {
        val server = MockWebServer()
        server.dispatcher = BackendDispatcher(BackendStore.load(seedFile()))
        server.start()
        System.setProperty(BASE_URL_PROPERTY, server.url("/auth/").toString())
        return server
    }

    fun seedFile(): File = File(System.getProperty(SEED_PROPERTY) ?: "stubs/backend/seed.json")
}
