/*
 * Builds the PendingIntent that opens MainActivity on a content-detail deep link for the given
 * content, typed as NOTICE.
 */
package app.notify2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import analytics.ContentType
import com.jaldavan.aquavast.MainActivity
import app.content.route.ContentDetailRoute
import app.contentdetail.PendingIntentFactory

class ContentDetailPendingIntentFactory() : PendingIntentFactory {
  override fun createPendingIntent(context: Context, contentId: String): PendingIntent {
    val intent = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
      .setData(Uri.parse(ContentDetailRoute.buildContentDetailUri(contentId, ContentType.NOTICE, null)))
    // Request code 1001 is fixed, but the data URI differs per contentId. Each content therefore
    // gets its own PendingIntent, and FLAG_UPDATE_CURRENT refreshes a repeated one.
    return PendingIntent.getActivity(
      context, 1001, intent,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
  }
}
