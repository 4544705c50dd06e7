/*
 * Sends the screen name given at construction to the view model's content tracker whenever run is
 * called.
 */
package app.di

import analytics.ScreenName
import com.jaldavan.aquavast.MainActivityViewModel

class ProfileUpdateJob(
    private val viewModel: MainActivityViewModel,
    private val screenName: ScreenName,
) {
    suspend fun run() {
        viewModel.contentTracker.trackScreen(screenName)
    }
}
