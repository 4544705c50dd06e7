package app.spot

import android.os.Parcelable
import app.serializers.InstantSerializer
import app.serializers.UriSerializer
import java.net.URI
import java.time.Instant
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A spot (event venue) the user can check in to, as the spot list, the spot detail and the
 * check-in screens pass it along: put into navigation arguments as a Parcelable, or as JSON in a
 * route (see SpotNavRoutes.spotArgType). Built from the server's spot by app.mapper2's toApp().
 */
@Parcelize
@Serializable
@SerialName("com.jaldavan.aquavast.core.model.spot.Spot")
data class SoundCheckInput(
    val id: String,
    val name: String,
    val thumbnailUrl: String,
    val title: String,
    @Serializable(with = InstantSerializer::class) val noticeStart: Instant,
    @Serializable(with = InstantSerializer::class) val noticeEnd: Instant,
    @Serializable(with = InstantSerializer::class) val start: Instant,
    @Serializable(with = InstantSerializer::class) val end: Instant,
    val soundCheckLink: SoundCheckLink,
    val navigation: SpotNavigationType,
    val extraInfo: String,
    @Serializable(with = UriSerializer::class) val navigationUrl: URI?,
    val iconUrl: String,
    val bannerUrl: String,
    val screenshotUrl: String,
) : Parcelable {

    /** How the spot's page opens: not at all, in a normal web view, or full screen. */
    @Serializable
    @SerialName("com.jaldavan.aquavast.core.model.spot.Spot.WebviewMode")
    enum class SoundCheckLink {
        NONE,
        NORMAL,
        FULLSCREEN,
    }
}
