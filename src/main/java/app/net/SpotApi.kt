package app.net

import app.api.SpotsApi
import app.net.model.AppDto
import app.net.model.PutSpotRequest
import retrofit2.Response

/**
 * Spot check-in through a given spots client, as the location actions call it.
 */
object SpotApi {
    suspend fun putSpot(
        api: SpotsApi,
        languageCode: String,
        spotId: String,
        body: PutSpotRequest,
    ): Response<AppDto> = api.putSpot(languageCode = languageCode, spotId = spotId, body = body)
}
