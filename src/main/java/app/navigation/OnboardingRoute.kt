/*
 * A public singleton giving the onboarding BottomNavScope its fixed key string.
 */
package app.navigation

import bottomnav.BottomNavScope

public object OnboardingRoute : BottomNavScope {
    override val key: String get() = "onboarding_route"
}
