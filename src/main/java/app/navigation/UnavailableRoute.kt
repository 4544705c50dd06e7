/*
 * A public KeyedNavResult singleton giving the unavailable destination its fixed key.
 */
package app.navigation

import app.nav.result.KeyedNavResult

public object UnavailableRoute : KeyedNavResult {
    override val key: String get() = "unavailable"
}
