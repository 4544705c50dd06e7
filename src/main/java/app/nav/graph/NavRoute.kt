package app.nav.graph

import app.nav.result.KeyedNavResult

/**
 * A destination named by its navigation route; the route is also the key its results are passed
 * under.
 */
interface NavRoute : KeyedNavResult {
    val route: String

    override val key: String
        get() = route
}
