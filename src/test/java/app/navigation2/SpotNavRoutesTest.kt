/*
 * Round-trips a SoundCheckInput through SpotNavRoutes.spotArgType: it is encoded to JSON, parsed
 * with parseValue, put into a Bundle and read back, and must equal the original. The route key is
 * checked too, and get on a Bundle without the key must throw.
 */
package app.navigation2

import android.os.Bundle
import app.spot.SoundCheckInput
import app.spot.SpotNavigationType
import java.net.URI
import java.time.Instant
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpotNavRoutesTest {
    /**
     * Every field is set, so the equality check needs each one, the Instants and the URI included,
     * to survive the JSON and Bundle steps.
     */
    private val spot = SoundCheckInput(
        id = "spot-1", name = "Hall A", thumbnailUrl = "https://x/t.png", title = "Live",
        noticeStart = Instant.ofEpochSecond(1_700_000_000), noticeEnd = Instant.ofEpochSecond(1_700_100_000),
        start = Instant.ofEpochSecond(1_700_000_000), end = Instant.ofEpochSecond(1_700_200_000),
        soundCheckLink = SoundCheckInput.SoundCheckLink.FULLSCREEN, navigation = SpotNavigationType.Url,
        extraInfo = "", navigationUrl = URI("https://x/event"), iconUrl = "i", bannerUrl = "b", screenshotUrl = "s",
    )

    @Test
    fun spotGivenAsJsonInTheCheckInRouteIsReadBackFromTheEntryArguments() {
        val json = Json.encodeToString(SoundCheckInput.serializer(), spot)
        val parsed = SpotNavRoutes.spotArgType.parseValue(json)
        val bundle = Bundle()
        SpotNavRoutes.spotArgType.put(bundle, "spot", parsed)
        assertEquals(spot, SpotNavRoutes.spotArgType.get(bundle, "spot"))
        // The route's {spot} placeholder uses the same name as the bundle key above.
        assertEquals("spot_qr_code_check_in/{spot}", SpotNavRoutes.AlreDexHelpRoute.key)
    }

    @Test(expected = IllegalArgumentException::class)
    fun missingSpotArgumentFails() {
        SpotNavRoutes.spotArgType.get(Bundle(), "spot")
    }
}
