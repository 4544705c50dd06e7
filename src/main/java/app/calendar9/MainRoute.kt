package app.calendar9

import H8.KeyedNavResult

object MainRoute : KeyedNavResult {
    /**
     * Start destination key used when latestNavResult is null.
     */
    override val key: String = "main_route"
}
