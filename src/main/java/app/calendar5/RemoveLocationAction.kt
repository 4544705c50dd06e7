/*
 * Sends a put-spot request that activates the spot with a qrcode value built from spotName. It
 * maps the unwrapped response and merges the result into the owner's spot flow through updateSpots
 * before returning it.
 */
package app.calendar5

import app.mapper2.toApp
import app.mapper2.unwrap
import app.net.SpotApi
import app.net.model.PutSpotRequest
import app.net.model.SpotActivationMethodCode
import app.spot.SoundCheckInput

private class RemoveLocationAction(
    private val owner: SpotsRepository,
    private val locationId: String,
    private val spotName: String,
) {

    suspend operator fun invoke(): SoundCheckInput {
        val response = SpotApi.putSpot(
            api = owner.api,
            languageCode = owner.locale.language,
            spotId = locationId,
            body = PutSpotRequest(
                qrcode = SpotActivationMethodCode(spotName),
            ),
        )

        val result = response.unwrap().toApp()
        // The flow is updated only after the response has been mapped, so the cached list and the
        // returned value hold the same spot.
        owner.flow.value = owner.updateSpots(owner.flow.value, result)

        return result
    }
}
