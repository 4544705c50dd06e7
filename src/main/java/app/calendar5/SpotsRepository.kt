/*
 * Caches spot details in a MutableStateFlow. The full list fetch fills the cache, and single-spot
 * loads and check-ins replace or append one entry at a time. Check-in by GPS code and check-in by
 * QR code share one PUT path that updates the cache with the returned spot. Ticket data is mapped
 * to SpotTicket navigation targets, and tickets with no navigation are dropped. Most requests
 * switch to the injected dispatcher, but fetchImage and fetchForecast with a QR code do not switch
 * themselves.
 */
package app.calendar5

import environment.LocaleResolver
import app.api.SpotsApi
import app.mapper2.toApp
import app.net.model.AppDto
import app.net.model.PutSpotRequest
import app.net.model.SpotActivationMethodCode
import app.net.model.SpotTicketNavigationType as PublicShowCampaignBannerResponseBannerSpotsInnerNaviType
import app.net.model.SpotTickets as SpotsResponse
import app.net.response.unwrap
import app.net.model.AppDtoDetail as Spot
import app.net.model.Spots
import app.spot.SpotTicket
import java.net.URI
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class SpotsRepository(
    internal val spotsApi: SpotsApi,
    internal val languageProvider: LocaleResolver,
    private val dispatcher: CoroutineDispatcher,
) : ForecastRepository {
    /**
     * A null value means the list has not been loaded or was cleared by refresh.
     */
    private val forecasts = MutableStateFlow<List<Spot>?>(null)

    /**
     * With cache [A, B], a spot with B's id replaces B in place, giving [A, B'], and a new id C is
     * appended, giving [A, B, C]. A null receiver counts as empty and gives [obj]. Every entry
     * with a matching id is replaced.
     */
    internal fun List<Spot>?.replaceOrAdd(obj: Spot): List<Spot> {
        val target = this.orEmpty()
        val hasOne = target.any { it.id == obj.id }

        return if (hasOne) {
            target.map {
                if (it.id == obj.id) obj
                else it
            }
        } else {
            target + obj
        }
    }

    /**
     * Returns the mutable flow itself, so callers can both observe and write the cache.
     */
    override fun getForecasts(): MutableStateFlow<List<Spot>?> = forecasts

    override suspend fun loadLocation(id: String, timezone: String) = withContext(dispatcher) {
        val res = spotsApi.getSpot(languageProvider.language, id, timezone)
        val spot = unwrap(res) as Spot
        // update reapplies the lambda if another writer changed the value in between, so
        // concurrent loads do not lose each other's spots.
        forecasts.update { it.replaceOrAdd(spot) }
        spot
    }

    /**
     * The code is sent as a GPS activation method.
     */
    override suspend fun saveLocation(
        id: String,
        code: String,
    ) = checkIn(id, PutSpotRequest(gps = SpotActivationMethodCode(code)))

    override suspend fun fetchForecast(id: String, qrCode: String) =
        checkIn(id, PutSpotRequest(qrcode = SpotActivationMethodCode(qrCode)))

    /** The check-in's answer is the spot as the user holds it; its spot replaces the cached copy. */
    private suspend fun checkIn(id: String, body: PutSpotRequest) = withContext(dispatcher) {
        val userSpot = unwrap(spotsApi.putSpot(languageProvider.language, id, body)) as AppDto
        forecasts.update { it.replaceOrAdd(userSpot.detail) }
        userSpot.toApp()
    }

    /**
     * The next resolveForecast fills the cache again. Until then, loadLocation and check-ins start
     * a new list from this single spot.
     */
    override fun refresh() {
        this.forecasts.value = null
    }

    /**
     * Fetches spot detail without reading or writing the cache.
     */
    override suspend fun fetchForecast(id: String) =
        withContext(dispatcher) {
            val res = spotsApi.getSpotDetail(languageProvider.language, id)
            unwrap(res) as Spot
        }

    override suspend fun resolveForecast() = withContext(dispatcher) {
        val res = spotsApi.getSpotList(languageProvider.language)
        @Suppress("UNCHECKED_CAST")
        val spots = (unwrap(res) as Spots).spots
        // Replaces the whole cache, so spots added earlier by replaceOrAdd that are missing from
        // this list disappear.
        forecasts.value = spots
        spots
    }

    override suspend fun getSpot(id: String) = withContext(dispatcher) { pageFetchCoroutine(this@SpotsRepository, id) }

    /**
     * Runs on the caller's dispatcher and caches nothing.
     */
    override suspend fun fetchImage(): List<SpotTicket> {
        val language = languageProvider.language
        val serverRaw = spotsApi.fetchSpots(language)
        val response = unwrap(serverRaw) as SpotsResponse
        return response.tickets.mapNotNull { dto ->
            val destination = when (dto.navigationType) {
                // INTERNAL passes navigationBody unchanged as content. Both external types parse
                // it with URI.create, which throws IllegalArgumentException on a malformed string.
                // The boolean is true only for EXTERNAL_WITH_TOKEN.
                PublicShowCampaignBannerResponseBannerSpotsInnerNaviType.INTERNAL -> SpotTicket.NavigationTarget.Content(
                    dto.navigationBody
                )

                PublicShowCampaignBannerResponseBannerSpotsInnerNaviType.EXTERNAL_WITH_TOKEN -> SpotTicket.NavigationTarget.WebView(
                    URI.create(dto.navigationBody), true
                )

                // A null destination makes mapNotNull drop the ticket, so tickets of type NONE
                // never reach the caller.
                PublicShowCampaignBannerResponseBannerSpotsInnerNaviType.NONE -> null

                PublicShowCampaignBannerResponseBannerSpotsInnerNaviType.EXTERNAL -> SpotTicket.NavigationTarget.WebView(
                    URI.create(dto.navigationBody), false
                )
            }
            if (destination != null) SpotTicket(
                dto.ticketImage,
                destination,
            ) else null
        }
    }
}
