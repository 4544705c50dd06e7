package app.nav.result

/**
 * Supplies the key that identifies a navigation result.
 */
interface KeyedNavResult {
    val key: String
}
