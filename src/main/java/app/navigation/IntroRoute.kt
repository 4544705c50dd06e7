/*
 * A public KeyedNavResult singleton giving the intro destination its fixed key.
 */
package app.navigation

import app.nav.result.KeyedNavResult

public object IntroRoute : KeyedNavResult {
    override val key: String get() = "intro"
}
