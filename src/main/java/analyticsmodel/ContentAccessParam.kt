package analyticsmodel

import analytics.ContentType
import android.os.Parcelable
import draravan.ContentImpressionSession
import kotlinx.parcelize.Parcelize

/**
 * What a content page reports its access with: the content, the route it was opened from, the
 * feed impression that led to it (null when none did) and whether the access continues the
 * previous one (then the continuous access session is renewed first).
 */
@Parcelize
data class ContentAccessParam(
    val contentId: String,
    val contentTitle: String,
    val route: ContentType,
    val impressionSession: ContentImpressionSession?,
    val isContinuous: Boolean,
) : Parcelable
