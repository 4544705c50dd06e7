package app.content2

/**
 * For how long a game title's in-game events stay out of the calendar once turned off. A title
 * read from the backend's recent play list starts with DISABLE (see app.mapper2's toProduct).
 */
enum class DisplayOffTermType {
    DISABLE,
}
