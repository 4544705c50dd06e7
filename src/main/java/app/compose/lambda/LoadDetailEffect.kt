/*
 * Starts the view model's load in viewModelScope, so it is not cancelled along with the calling
 * effect, and only while the state holds no account, which avoids reloading data already present.
 */
package app.compose.lambda

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.jaldavan.aquavast.feature.settings.ui.qrcode.QrCodeViewModel.UiState as DetailUiState
import com.jaldavan.aquavast.feature.settings.ui.qrcode.QrCodeViewModel as DetailViewModel
import kotlinx.coroutines.launch

class LoadDetailEffect(val viewModel: DetailViewModel, private val stateHolder: State<DetailUiState>) {
    fun run() {
        if (stateHolder.value.nintendoAccount == null) {
            viewModel.viewModelScope.launch {
                viewModel.load()
            }
        }
    }
}
