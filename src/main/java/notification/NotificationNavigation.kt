/*
 * Maps a notification's payload to the screen a tap should open and turns that destination into a
 * deep-link Uri. NavigationParser.parse picks a subtype from the payload's navigation_type. Each
 * subtype's toUri then builds the link with help from the NotificationNavigator, which supplies
 * the locale, the context and event links. Home returns null, so callers must accept a missing
 * Uri.
 */
package notification

import analytics.ContentType
import android.net.Uri
import com.jaldavan.aquavast.R
import app.notify2.NotificationNavigator
import app.content.route.ContentDetailRoute
import schedule.ScheduleType

sealed class NotificationNavigation {
    /**
     * お知らせ詳細画面への遷移
     */
    data class Announcement(
        val id: String,
        val announcementUrl: String,
    ) : NotificationNavigation() {
        override fun toUri(navigator: NotificationNavigator): Uri {
            // An empty announcementUrl, which the parser sets when the payload has none, switches
            // to building a help-page URL from string resources, the locale and the id. That URL
            // is opened with the WEB_VIEW browsing type, instead of the other browsing type used
            // when a URL is given.
            return if (announcementUrl.isEmpty()) {
                val locale =
                    navigator.locale.language
                val context = navigator.context
                // Example: language "ja" and id "42" give <help url>/ja/<page id>?id=42;
                // appendEncodedPath leaves the page id unescaped, so any slashes in it stay path
                // separators.
                val policyUrlUri =
                    Uri.parse(context.getString(R.string.policies_help_url)).buildUpon()
                        .appendPath(locale)
                        .appendEncodedPath(context.getString(R.string.franchise_policies_help_page_id))
                        .appendQueryParameter("id", id).build()
                // Nesting the help-page URL as a query value makes Uri.Builder percent-encode it
                // inside the outer link.
                val policyWebViewUri =
                    Uri.parse("https://links.example/home_top").buildUpon()
                        .appendQueryParameter("announcement_detail_id", id)
                        .appendQueryParameter("announcement_detail_url", policyUrlUri.toString())
                        .appendQueryParameter("announcement_detail_browsing_type", "WEB_VIEW")
                        .build()
                Uri.parse(policyWebViewUri.toString())
            } else {
                val policyWebViewUri =
                    Uri.parse("https://links.example/home_top").buildUpon()
                        .appendQueryParameter("announcement_detail_id", id)
                        .appendQueryParameter("announcement_detail_url", announcementUrl)
                        .appendQueryParameter("announcement_detail_browsing_type", "NINTENDO_WEB_VIEW")
                        .build()
                Uri.parse(policyWebViewUri.toString())
            }
        }
    }

    /**
     * カレンダー画面への遷移 (カレンダーIDを指定)
     */
    data class Calendar(val id: String) : NotificationNavigation() {
        override fun toUri(navigator: NotificationNavigator): Uri {
            return navigator.buildEventUri(eventId = id, scheduleType = ScheduleType.Official)
        }
    }

    /**
     * コンテンツ詳細画面への遷移
     */
    data class Content(val id: String) : NotificationNavigation() {
        override fun toUri(navigator: NotificationNavigator): Uri {
            // The content type is fixed to NOTICE, and no follow-on contents are passed.
            return Uri.parse(
                ContentDetailRoute.buildContentDetailUri(
                    contentId = id,
                    contentType = ContentType.NOTICE,
                    nextContents = null,
                ),
            )
        }
    }

    /**
     * トップ画面への遷移
     */
    data object Home : NotificationNavigation() {
        override fun toUri(navigator: NotificationNavigator): Uri? {
            return null
        }
    }

    abstract fun toUri(navigator: NotificationNavigator): Uri?

    object NavigationParser {
        fun parse(data: Map<String, String>): NotificationNavigation {
            // A missing navigation_type falls into else, since null matches no string. A known
            // type without navigation_id makes ?.let yield null, which the trailing elvis also
            // turns into Home.
            return when (data["navigation_type"]) {
                "announcement" ->
                    data["navigation_id"]
                        ?.let {
                            // A missing announcement_url becomes an empty string, which toUri
                            // reads as the cue to build the help-page URL.
                            Announcement(it, data["announcement_url"] ?: "")
                        }
                "content" ->
                    data["navigation_id"]
                        ?.let {
                            Content(it)
                        }
                "calendar" ->
                    data["navigation_id"]
                        ?.let {
                            Calendar(it)
                        }
                // 不正値
                else -> Home
            } ?: Home
        }
    }
}
