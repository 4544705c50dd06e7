/*
 * Runs onLinkEvent for each link event in viewModelScope, so invoke returns at once and the work
 * is cancelled when the view model is cleared.
 */
package com.jaldavan.aquavast

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tracking.LinkEvent

internal class DeepLinkModelHandler(
    private val viewModel: MainActivityViewModel
) {
    operator fun invoke(event: LinkEvent) {
        viewModel.viewModelScope.launch {
            viewModel.onLinkEvent(event)
        }
    }
}
