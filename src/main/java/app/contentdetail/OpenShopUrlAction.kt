/*
 * Opens a shop URL with the native browser launcher, first setting the navigation state to
 * BACKGROUND.
 */
package app.contentdetail

import analytics.ContentType
import androidx.compose.runtime.MutableState
import app.ui.components.NativeBrowserLauncher

class OpenShopUrlAction(private val navigationState: MutableState<ContentType>, private val nativeBrowserLauncher: NativeBrowserLauncher) : (String) -> Unit {
    override fun invoke(url: String) {
        navigationState.value = ContentType.BACKGROUND
        nativeBrowserLauncher.launch(url)
    }
}
