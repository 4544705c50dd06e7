/*
 * Gives the IP selection destination a fixed key as an internal KeyedNavResult.
 */
package app.navigation

import app.nav.result.KeyedNavResult

internal object IpSelectRoute : KeyedNavResult {
    override val key: String get() = "ip_select"
}
