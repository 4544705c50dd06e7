package app.calendar5

import app.net.model.AppDtoDetail as Spot
import app.spot.SpotTicket
import kotlinx.coroutines.flow.MutableStateFlow

interface ForecastRepository {

    suspend fun loadLocation(id: String, timezone: String): Spot

    fun getForecasts(): MutableStateFlow<List<Spot>?>

    suspend fun fetchForecast(id: String): Spot

    /**
     * Loading and saving keep the spot in the cached list, while fetch returns it without keeping
     * it and resolve replaces the whole list.
     */
    suspend fun resolveForecast(): List<Spot>

    fun refresh()

    suspend fun saveLocation(id: String, timezone: String): Spot

    suspend fun fetchImage(): List<SpotTicket>
}
