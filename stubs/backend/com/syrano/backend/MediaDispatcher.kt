// Stands in for the app's media host (BuildConfig.MEDIA_URL and the "https://s3.amazonaws.com/media…/files" links in
// MainActivity, ProfileFragment, ImagesViewHolder, DocumentViewHolder), which cannot be reached here: reached as an HTTPS
// proxy tunnel (Backend.start() routes the host to it), it answers the seed's media paths with plain placeholders.
package com.syrano.backend

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer

/**
 * Answers:
 * - CONNECT (every connection opens with it): 200, then the connection turns to TLS;
 * - GET /<bucket>/files<path> for a path of [BackendStore.mediaPaths]: a minimal valid PDF for a ".pdf" path,
 *   otherwise a solid-colour PNG;
 * - anything else: 404.
 */
class MediaDispatcher(private val store: BackendStore) : Dispatcher() {

    /** MockWebServer reads the tunnel's end from the next response's policy. */
    override fun peek(): MockResponse = MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)

    override fun dispatch(request: RecordedRequest): MockResponse {
        if (request.method == "CONNECT") return peek()
        val path = Regex("/[^/]+/files(/.*)").matchEntire(request.path.orEmpty().substringBefore('?'))?.groupValues?.get(1)
        // HEAD gets 404 here, unlike S3. A Range header is ignored: the whole body comes back with
        // 200, where S3 answers 206.
        if (request.method != "GET" || path !in store.mediaPaths) return MockResponse().setResponseCode(404)
        val (type, body) = if (path!!.endsWith(".pdf", ignoreCase = true)) "application/pdf" to PDF else "image/png" to PNG
        return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(body))
    }

    private companion object {
        /** A 64×64 PNG of one grey. */
        val PNG: ByteArray = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB).let { image ->
            image.setRGB(0, 0, 64, 64, IntArray(64 * 64) { 0x9E9E9E }, 0, 64)
            ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }

        /** A PDF of one blank A4 page. */
        val PDF: ByteArray = StringBuilder("%PDF-1.4\n").let { pdf ->
            val objects = listOf(
                "<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >>",
            )
            val offsets = objects.mapIndexed { i, body -> pdf.length.also { pdf.append("${i + 1} 0 obj\n$body\nendobj\n") } }
            val xref = pdf.length
            pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
            offsets.forEach { pdf.append("%010d 00000 n \n".format(it)) }
            pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n").toString().toByteArray()
        }
    }
}
