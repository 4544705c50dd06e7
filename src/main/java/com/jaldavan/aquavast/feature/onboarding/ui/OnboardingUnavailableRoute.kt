package com.jaldavan.aquavast.feature.onboarding.ui

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

/** The unavailable screen with its ViewModel from the graph; the FAQ link is the account FAQ. */
@Composable
internal fun OnboardingUnavailableRoute(viewModel: OnboardingUnavailableViewModel = hiltViewModel()) {
    OnboardingUnavailableScreen(faqUrl = viewModel.npfRepository.getLanguage())
}
