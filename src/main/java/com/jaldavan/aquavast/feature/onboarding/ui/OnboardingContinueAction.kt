/*
 * Continues onboarding by calling the intro view model's login with the held activity and false.
 */
package com.jaldavan.aquavast.feature.onboarding.ui

import android.app.Activity

internal class OnboardingContinueAction(
    private val model: OnboardingIntroViewModel,
    private val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        model.login(activity, false)
    }
}
