package app.calendar5

import app.net.model.AppDtoDetail as Spot
import app.spot.SoundCheckInput
import app.spot.SpotTicket
import kotlinx.coroutines.flow.MutableStateFlow

interface ForecastRepository {

    suspend fun loadLocation(id: String, timezone: String): Spot

    fun getForecasts(): MutableStateFlow<List<Spot>?>

    suspend fun fetchForecast(id: String): Spot

    /** Checks in to the spot with the QR code that was read; the answer is the spot as the user holds it. */
    suspend fun fetchForecast(id: String, qrCode: String): SoundCheckInput

    /**
     * Loading and saving keep the spot in the cached list, while fetch returns it without keeping
     * it and resolve replaces the whole list.
     */
    suspend fun resolveForecast(): List<Spot>

    fun refresh()

    /** Checks in to the spot with the code that the sound check-in heard. */
    suspend fun saveLocation(id: String, code: String): SoundCheckInput

    suspend fun fetchImage(): List<SpotTicket>

    /** The spot as the user holds it, with the link its page opens at. */
    suspend fun getSpot(id: String): SoundCheckInput
}
