/*
 * Supplies the main start destination's route key.
 */
package app.calendar9

import app.nav.result.KeyedNavResult

object MainRoute : KeyedNavResult {
    override val key: String = "main_route"
}
