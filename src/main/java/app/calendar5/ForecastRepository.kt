package app.calendar5

import android.graphics.Bitmap
import kotlinx.coroutines.flow.StateFlow

interface ForecastRepository {

    suspend fun loadLocation(locationId: String, languageCode: String): Result<List<CalendarForecast2>>

    fun getForecasts(): StateFlow<List<CalendarForecast2>>

    suspend fun fetchForecast(locationId: String): CalendarForecast2

    /**
     * Loading and saving report failure through Result, while fetch and resolve return a forecast
     * directly.
     */
    suspend fun resolveForecast(): CalendarForecast2

    fun refresh()

    suspend fun saveLocation(locationId: String, locationName: String): Result<Location>

    suspend fun fetchImage(): Result<Bitmap>
}
