/*
 * Gives the favorite IP selection destination a fixed key as a KeyedNavResult.
 */
package app.navigation

import app.nav.result.KeyedNavResult

internal object FavoriteIpSelectRoute : KeyedNavResult {
    override val key: String get() = "favorite_ip_select"
}
