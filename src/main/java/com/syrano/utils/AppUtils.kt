/*
 * Provides helpers for multipart uploads, finding links, formatting file sizes, queuing downloads
 * and caching images. The multipart helpers wrap text and files as OkHttp form bodies. extractUrls
 * finds links, and getExtractUrl builds on it to take the last one. No state is kept between
 * calls.
 */
package com.syrano.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.util.regex.Pattern

object AppUtils {


    fun getPartString(description: String): RequestBody {
        return description.toRequestBody(MultipartBody.FORM)
    }

    /**
     * Does nothing when file already exists as a regular file. Otherwise it queues the download
     * straight into file.
     */
    fun Context.downloadAndOpenPdf(url: String?, file: File) {
        if (!file.isFile) {
            val downloadManager = this.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val request = DownloadManager.Request(Uri.parse(url))

            request.setDestinationUri(Uri.fromFile(file))
            request.setTitle("Some title")

            // The receiver unregisters itself on the first download-complete broadcast it gets.
            this.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    this@downloadAndOpenPdf.unregisterReceiver(this)
                    file.exists()
                }
            }, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))


            downloadManager.enqueue(request)
            Toast.makeText(this, "Downloading...", Toast.LENGTH_SHORT).show()
        }
    }

    fun extractUrls(text: String?): List<String> {

        val result: MutableList<String> = ArrayList()
        val urlRegex = "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)"
        val urlPattern = Pattern.compile(urlRegex, Pattern.CASE_INSENSITIVE)
        if (text != null) {
            val urlMatcher = urlPattern.matcher(text)
            while (urlMatcher.find()) {
                val urlStr = text.substring(urlMatcher.start(0), urlMatcher.end(0))
                result.add(urlStr)
            }
        }
        return result
    }

    fun getExtractUrl(text: String): String {
        val extractedUrls = extractUrls(text)
        if (extractedUrls.isNotEmpty()) {
            return extractedUrls[extractedUrls.size - 1]
        }
        return ""
    }

    /**
     * digitGroups is the truncated power of 1024. For 1536, log10(1536)/log10(1024) ≈ 1.06
     * truncates to 1, and 1536/1024 gives "1.5 KB". Null or non-positive sizes return "0" with no
     * unit.
     */
    fun getFileSize(size: Long?): String? {
        if (size == null) {
            return "0"
        } else if (size <= 0) return "0"

        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, digitGroups.toDouble())) + " " + units[digitGroups]
    }

    /**
     * Used as an expression, the when must cover every MIME value, so adding a constant fails to
     * compile until it gets a type.
     */
    fun getPartFile(file: File, mime: MIME): MultipartBody.Part {
        val mediaType = when (mime) {
            MIME.M4A -> "audio/m4a"
            MIME.JPEG -> "image/jpeg"
            MIME.PDF -> "application/pdf"
            MIME.MP4, MIME.PNG -> "*/*"
        }.toMediaTypeOrNull()

        val requestFile: RequestBody = file.asRequestBody(mediaType)
        return MultipartBody.Part.createFormData("file", file.name, requestFile)
    }

    /**
     * Deletes any same-named file first, then writes a JPEG at quality 100. Returns null if
     * writing throws.
     */
    fun saveBitmapToCache(context: Context, bitmap: Bitmap, imageName: String = "image.jpg"): File? {
        val cacheDir = File("${context.externalCacheDir}/images")
        if (!cacheDir.exists()) cacheDir.mkdir()
        val file = File("${context.externalCacheDir}/images", imageName)
        if (file.exists()) file.delete()

        try {
            val out = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
            return file
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null


    }
}
