package accesssession

import analytics.AccessSession
import analytics.ContentType
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a content page's access is counted from: the route and tab overwrites that its
 * content access event carries (both null when the access counts where the page was opened).
 */
@Parcelize
data class AccessSource(
    val routeOverwrite: ContentType? = null,
    val tabOverwrite: AccessSession? = null,
) : Parcelable
