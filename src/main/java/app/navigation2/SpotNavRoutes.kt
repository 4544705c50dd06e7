package app.navigation2

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavType
import app.nav.result.KeyedNavResult
import app.spot.SoundCheckInput
import kotlinx.serialization.json.Json

/**
 * The spot destinations that AppNavGraph registers. AppNavGraph pairs each of these objects with one
 * destination class and argument list; each route string is the one whose screen that destination
 * draws (QrCodeCheckInDestination draws the spot detail, SpotDetailDestination the check-in help,
 * AlreDexHelpDestination the QR reader, AboutSpotDestination the spot list, SpotWebRoute the about
 * page). The literals the screens navigate to ("spot_qr_code_check_in/...", "spot_check_in_help/...",
 * "sound_check_in?spot_id=...") match these patterns.
 */
object SpotNavRoutes {

    /**
     * The query-style placeholder makes spot_id optional, unlike path placeholders such as {url},
     * which must be filled for the route to match.
     */
    data object SoundCheckInRoute : KeyedNavResult {
        override val key: String get() = route
        const val route: String = "sound_check_in?spot_id={spot_id}"
    }

    data object AboutSpotRoute : KeyedNavResult {
        override val key: String get() = route
        const val route: String = SpotListRoute.route
    }

    data object AlreDexHelpRoute : KeyedNavResult {
        override val key: String get() = route
        const val route: String = "spot_qr_code_check_in/{spot}"
    }

    data object QrCodeCheckInRoute : KeyedNavResult {
        override val key: String get() = route
        const val route: String = "spot_detail?spot={spot}"
    }

    data object SpotDetailRoute : KeyedNavResult {
        override val key: String get() = route
        const val route: String = "spot_check_in_help/{spot}"
    }

    /** A web page shown for a spot (its event page); the address is the url argument. */
    data object SpotWebRoute : KeyedNavResult {
        override val key: String get() = route
        const val route: String = "about_spot_event/{url}"
    }

    data object SpotListRoute : KeyedNavResult {
        override val key: String get() = route
        const val route: String = "spot_list"
    }

    // Stored in the bundle as a Parcelable, parsed from JSON when given as a string.
    val spotArgType = object : NavType<SoundCheckInput>(false) {
        // Non-nullable type (false), so a missing or wrongly typed entry throws rather than
        // returning null.
        override fun get(bundle: Bundle, key: String): SoundCheckInput {
            val parcelable = BundleCompat.getParcelable(bundle, key, SoundCheckInput::class.java)
            return parcelable ?: throw IllegalArgumentException("Required value was null.")
        }

        // The string must be JSON matching SoundCheckInput's serializer, or decoding throws.
        override fun parseValue(value: String): SoundCheckInput {
            return Json.decodeFromString(SoundCheckInput.serializer(), value)
        }

        override fun put(bundle: Bundle, key: String, value: SoundCheckInput) {
            // The object goes in as is, so get reads it back without any JSON step.
            bundle.putParcelable(key, value)
        }
    }
}
