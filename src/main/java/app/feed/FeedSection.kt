/*
 * Three parcelable feed positions: a top section, content feeds keyed by id, and a footer.
 */
package app.feed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FeedSection : Parcelable {
    @Parcelize
    data object TopSection : FeedSection()
    @Parcelize
    data class ContentFeed(
        val id: String
    ) : FeedSection()

    @Parcelize
    data object FooterSection : FeedSection()
}
