package app.nav

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar5.ForecastRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber

class SpotViewModel(private val spotRepository: ForecastRepository) : ViewModel() {
    init {
        // Loads the spot data once on creation; failures other than cancellation are only logged.
        viewModelScope.launch {
            try {
                spotRepository.resolveForecast()
            } catch (ce: CancellationException) {
                // Rethrown so cancellation of viewModelScope ends the coroutine instead of being
                // logged as an error.
                throw ce
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }
}
