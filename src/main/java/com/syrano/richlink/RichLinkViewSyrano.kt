package com.syrano.richlink

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.syrano.richlink.data.database.MetaDatabase
import com.syrano.richlink.data.model.MetaData
import com.syrano.utils.extentions.openInCustomTab
import com.syrano.utils.image.loadImage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.io.IOException

/**
 * Link preview card: image, title, description and site of the page at a URL. The page's metadata
 * is read from the meta.db cache, or else fetched with OkHttp, parsed with jsoup (og: tags first,
 * then <title> and the description meta tag) and stored in the cache. A tap opens the link in a
 * custom tab, or goes to the RichLinkListener when the default click is turned off.
 */
class RichLinkViewSyrano @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val imageView = ImageView(context)
    private val textViewTitle = TextView(context)
    private val textViewDescription = TextView(context)
    private val textViewSite = TextView(context)

    private var isDefaultClick = true
    private var richLinkListener: RichLinkListener? = null
    private var lifecycle: Lifecycle? = null
    private var job: Job? = null
    private var url: String? = null
    private var metaData: MetaData? = null

    init {
        orientation = VERTICAL
        val density = resources.displayMetrics.density
        // At a density of 2.0 this is 16 px, so each text line gets 16 px at the sides and 8 px
        // above and below.
        val padding = (8 * density).toInt()
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The image is 160 dp high, which is 320 px at a density of 2.0, and fills the width.
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, (160 * density).toInt()))
        textViewTitle.setTypeface(textViewTitle.typeface, Typeface.BOLD)
        textViewTitle.maxLines = 2
        textViewDescription.maxLines = 3
        textViewSite.alpha = 0.6f
        for (textView in listOf(textViewTitle, textViewDescription, textViewSite)) {
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.setPadding(padding, padding / 2, padding, padding / 2)
            addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        // Taps do nothing while metaData is null, which is the case during a load and after an
        // error.
        setOnClickListener { view ->
            metaData?.let { data ->
                if (isDefaultClick) context.openInCustomTab(data.url)
                else richLinkListener?.onClicked(view, data)
            }
        }
    }

    fun setDefaultClickListener(isDefault: Boolean) {
        isDefaultClick = isDefault
    }

    fun setClickListener(richLinkListener: RichLinkListener) {
        this.richLinkListener = richLinkListener
    }

    /**
     * Without a lifecycle, setLink starts no load and calls neither listener. Loads started in
     * this lifecycle's scope are cancelled when it is destroyed.
     */
    fun setCoroutineScope(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
    }

    /**
     * Shows the preview of url and reports to viewListener: onSuccess(true) when the page gave a
     * title, description or image, onSuccess(false) when it gave none, onError when it could not
     * be read. A recycled view drops the result of the link it showed before.
     */
    fun setLink(url: String, context: Context, viewListener: ViewListener) {
        this.url = url
        // Clears the earlier preview first, so a recycled view never shows the old link while the
        // new one loads.
        show(null)
        // Only one load runs per view. A newer link cancels the older load.
        job?.cancel()
        job = lifecycle?.coroutineScope?.launch {
            val responseListener = object : ResponseListener {
                override fun onData(metaData: MetaData) {
                    show(metaData)
                    viewListener.onSuccess(metaData.title.isNotEmpty() ||
                            metaData.description.isNotEmpty() || metaData.image.isNotEmpty())
                }

                override fun onError(exception: Exception) {
                    viewListener.onError(exception)
                }
            }
            try {
                // The database and network work runs off the main thread. The listeners are then
                // called back in the lifecycle scope.
                val metaData = withContext(Dispatchers.IO) {
                    val dao = MetaDatabase.getInstance(context).metaDataDao()
                    val cached: MetaData? = dao.getMetaDataUrl(url)
                    // Any cached row is used as it is, even one with empty fields. Only a cache
                    // miss goes to the network, and a failed fetch stores nothing.
                    cached ?: fetchMetaData(url).also { dao.insert(it) }
                }
                // This drops the result if the view was given another link while this load ran.
                if (this@RichLinkViewSyrano.url == url) responseListener.onData(metaData)
            } catch (e: CancellationException) {
                // Rethrown so that a cancelled load does not report an error.
                throw e
            } catch (e: Exception) {
                // Unreachable pages, error answers and links OkHttp cannot fetch (ftp:, file:).
                responseListener.onError(e)
            }
        }
    }

    private fun show(metaData: MetaData?) {
        this.metaData = metaData
        textViewTitle.text = metaData?.title
        textViewDescription.text = metaData?.description
        textViewSite.text = metaData?.site
        textViewTitle.visibility = if (metaData?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        textViewDescription.visibility =
            if (metaData?.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        textViewSite.visibility = if (metaData?.site.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Cleared so the previous link's image never shows while the new image loads.
        imageView.setImageDrawable(null)
        imageView.visibility = if (metaData?.image.isNullOrEmpty()) View.GONE else View.VISIBLE
        metaData?.image?.takeIf { it.isNotEmpty() }?.let { imageView.loadImage(it) }
    }

    companion object {
        /**
         * One client is shared by every view and is created on the first fetch.
         */
        private val client by lazy { OkHttpClient() }

        /**
         * Reads the page at url. The stored url is the one asked for, so the cache finds it again;
         * relative image and icon links are resolved against the address the page came from.
         */
        private fun fetchMetaData(url: String): MetaData {
            // execute() blocks, so this must only be called off the main thread.
            val document: Document = client.newCall(Request.Builder().url(url).build()).execute()
                .use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
                    // The base URI is the address after redirects, so the abs: lookups below
                    // resolve relative links against it.
                    Jsoup.parse(response.body!!.string(), response.request.url.toString())
                }

            fun meta(property: String): String =
                document.select("meta[property=\"$property\"]").attr("content")

            return MetaData(
                id = 0,
                _id = "",
                url = url,
                image = document.select("meta[property=\"og:image\"]").attr("abs:content"),
                title = meta("og:title").ifEmpty { document.title() },
                description = meta("og:description")
                    .ifEmpty { document.select("meta[name=description]").attr("content") },
                site = meta("og:site_name").ifEmpty { document.location().toHttpUrlOrNull()?.host ?: "" },
                media_type = meta("og:type"),
                favicon = document.select("link[rel~=(?i)icon]").attr("abs:href")
            )
        }
    }
}
