/*
 * Builds the announcement detail route string and acts as that destination's result key, whose
 * value is the route pattern with url and id placeholders; equality is by type.
 */
package announcement.route

import android.net.Uri
import app.nav.result.KeyedNavResult
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object AnnouncementDetailRoute : KeyedNavResult {
    override val key: String = route

    @JvmStatic
    fun buildRoute(uri: Uri, id: String): String {
        // The uri is URL-encoded so that its own '&', '?' or '=' cannot split the query string.
        val encodedUrl = uri
            .toString()
            .let { URLEncoder.encode(it, StandardCharsets.UTF_8.toString()) }

        return "announcement_detail?url=$encodedUrl&id=$id"
    }

    override fun equals(other: Any?): Boolean = other is AnnouncementDetailRoute

    override fun hashCode(): Int = -1458741418

    override fun toString(): String = "AnnouncementDetail"

    const val route: String = "announcement_detail?url={url}&id={id}"
}
