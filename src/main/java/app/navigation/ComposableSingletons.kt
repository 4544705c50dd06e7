/*
 * Holds one shared composable lambda that draws OnboardingUnavailableRoute and ignores the back
 * stack entry it receives.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.jaldavan.aquavast.feature.onboarding.ui.OnboardingUnavailableRoute

/** Content of the onboarding graph's `unavailable` destination (AppNavHost). */
object ComposableSingletons {
    /**
     * As a static field, Java callers read ComposableSingletons.composableLambda directly, without
     * an INSTANCE getter.
     */
    @JvmField
    val composableLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        OnboardingUnavailableRoute()
    }
}
