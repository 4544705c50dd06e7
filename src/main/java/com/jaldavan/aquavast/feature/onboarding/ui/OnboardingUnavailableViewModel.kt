/*
 * A view model that only holds an NPF repository, a nullable account repository and Crashlytics,
 * with no state or methods.
 */
package com.jaldavan.aquavast.feature.onboarding.ui

import app.calendar5.CalendarRepositoryApi as AccountRepository
import androidx.lifecycle.ViewModel
import app.crashlytics.Crashlytics
import repository.NpfRepository

internal class OnboardingUnavailableViewModel(
    val npfRepository: NpfRepository,
    val accountRepository: AccountRepository?,
    val crashlytics: Crashlytics,
) : ViewModel()
