// Stands in for the app's REST backend (ApiInterface, BuildConfig.BASE_URL "https://…/auth/") and its media host
// (BuildConfig.MEDIA_URL "https://s3.amazonaws.com/…/files"), which cannot be reached here: starts BackendDispatcher on
// a local MockWebServer and points the app's client at it, and MediaDispatcher on another that this JVM reaches the
// media host through.
package com.syrano.backend

import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import javax.net.ssl.HttpsURLConnection
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

object Backend {

    /** RetrofitService takes its base URL from this property when it is set. */
    const val BASE_URL_PROPERTY = "syrano.baseUrl"

    /** Optional path of the seed file; by default stubs/backend/seed.json under the directory mvn runs in. */
    const val SEED_PROPERTY = "syrano.backend.seed"

    /** The host of every media link the app builds. */
    const val MEDIA_HOST = "s3.amazonaws.com"

    /**
     * Starts the stand-in on localhost, sets [BASE_URL_PROPERTY] to its "/auth/" URL (the ApiInterface paths are
     * relative to it, like BuildConfig.BASE_URL) and returns the server; the caller shuts it down, and with it the
     * media host's stand-in, which [MediaRoute] sends this JVM's requests for [MEDIA_HOST] to.
     */
    fun start(): MockWebServer {
        val store = BackendStore.load(seedFile())
        val server = MockWebServer()
        server.dispatcher = BackendDispatcher(store, startMedia(store))
        server.start()
        System.setProperty(BASE_URL_PROPERTY, server.url("/auth/").toString())
        return server
    }

    fun seedFile(): File = File(System.getProperty(SEED_PROPERTY) ?: "stubs/backend/seed.json")

    /**
     * The media host's stand-in: a proxy that answers the HTTPS CONNECT for [MEDIA_HOST] and then serves TLS with a
     * certificate made here for that host, which HttpsURLConnection (Glide's loads) is made to trust.
     */
    private fun startMedia(store: BackendStore): MockWebServer {
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName(MEDIA_HOST).build()
        val media = MockWebServer()
        media.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), tunnelProxy = true)
        media.dispatcher = MediaDispatcher(store)
        media.start()
        HttpsURLConnection.setDefaultSSLSocketFactory(HandshakeCertificates.Builder()
            .addTrustedCertificate(certificate.certificate).addPlatformTrustedCertificates().build().sslSocketFactory())
        MediaRoute.proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress("localhost", media.port))
        ProxySelector.setDefault(MediaRoute)
        return media
    }

    /** Sends [MEDIA_HOST] (only) through the media host's stand-in; the last one started, after it is shut down too. */
    private object MediaRoute : ProxySelector() {
        @Volatile var proxy: Proxy = Proxy.NO_PROXY

        override fun select(uri: URI): List<Proxy> = listOf(if (uri.host.equals(MEDIA_HOST, ignoreCase = true)) proxy else Proxy.NO_PROXY)

        override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {
        }
    }
}
