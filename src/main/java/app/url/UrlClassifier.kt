package app.url

import android.content.Context
import android.net.Uri
import app.braneza.UrlMatcher
import app.braneza.UrlTarget

/**
 * What an address a web view page navigates to is (BraneZaClient): the app's own link rules, the
 * ones its new windows go by (UrlMatcher).
 */
object UrlClassifier {
    fun classify(context: Context, uri: Uri): UrlTarget = UrlMatcher.match(context, uri)
}
