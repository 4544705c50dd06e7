/*
 * Receives incoming deep link intents, turns the link into a parcelable model when it matches a
 * known pattern, and restarts the main activity in a fresh task with that model attached. Two
 * kinds of https link are recognised: content links on either configured content host, and limited
 * URL links that carry a token. Anything else yields null, and the main activity opens without a
 * model.
 */
package com.jaldavan.aquavast.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.jaldavan.aquavast.MainActivity
import com.jaldavan.aquavast.R
import deeplink.DeepLinkBaseActivity
import deeplink.DeepLinkUriParser
import deeplink.DeepLinkModel
import timber.log.Timber

internal class DeepLinkHandlingActivity: DeepLinkBaseActivity() {
    lateinit var deepLinkUriParser: DeepLinkUriParser

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val parsedInfo = intent.data?.let { uri ->
            deepLinkUriParser.parse(applicationContext, uri)
        }
        val intent = Intent(this, MainActivity::class.java).apply {
            // Clearing the task replaces any existing main activity stack, so the app opens from
            // the link rather than on top of earlier screens.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            if (parsedInfo != null) {
                putExtra("EXTRA_DEEP_LINK_MODEL", parsedInfo)
            }
        }
        startActivity(intent)
        // This activity only forwards the link, and finishing it keeps it off the back stack.
        finish()
    }

    // Builds the deep link model for content links and limited URL links.
    private fun DeepLinkUriParser.parse(context: Context, uri: Uri): Parcelable? {
        val isHttps = uri.scheme == "https"
        val pathSegments = uri.pathSegments
        // A content path has exactly three segments and the second must equal contents; for
        // example, /x/contents/abc gives the content id abc.
        val isContentPath = pathSegments != null && pathSegments.size == 3 &&
            uri.pathSegments[1] == "contents"
        if (isHttps) {
            val host = uri.host
            if (!host.isNullOrEmpty()) {
                val contentHosts = arrayOf(context.getString(R.string.content_link_host), context.getString(R.string.content_link_host_www))
                // Host comparison ignores case here, unlike the limited URL host check below,
                // which needs an exact match.
                if (contentHosts.any { host.equals(it, ignoreCase = true) } && isContentPath) {
                    val logger = Timber.Forest
                    logger.tag("DeepLinkParser")
                    logger.d("[$uri] isContentLinks=true")
                    val contentId = uri.pathSegments.getOrNull(2)
                    if (contentId == null) {
                        logger.tag("DeepLinkParser")
                        logger.w("[$uri] missing content id")
                        return null
                    }
                    return DeepLinkModel.ContentLink(contentId)
                }
            }
        }

        val isLimitedUrlScheme = uri.scheme == "https"
        val isLimitedUrlHost = uri.host == context.getString(R.string.limited_url_host)
        val path = uri.path
        val isAppPath = path != null && path.startsWith("/app/")
        val logger = Timber.Forest
        if (isLimitedUrlScheme && isLimitedUrlHost && isAppPath) {
            logger.tag("DeepLinkParser")
            // The query is cleared before logging, so the token is not written into this debug
            // line.
            logger.d("[${uri.buildUpon().clearQuery().build()}] isLimitedUrlLinks=true")
            val token = uri.getQueryParameter("token")
            if (token == null) {
                logger.tag("DeepLinkParser")
                logger.w("[$uri] missing token")
                return null
            }
            return DeepLinkModel.LimitedUrlLink(token)
        }
        logger.tag("DeepLinkParser")
        logger.d("[$uri] isAppLinks=false")
        return null
    }
}
