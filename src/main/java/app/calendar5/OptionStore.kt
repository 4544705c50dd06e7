package app.calendar5

/**
 * The list filters the news and browsing history screens keep in the preferences store.
 */
interface OptionStore {
    /** Browsing history: favorites only. */
    suspend fun saveMode(
        mode: Boolean,
    )

    /** News: unread only. */
    suspend fun saveOption(
        isUnreadOnly: Boolean,
    )

    /** News: unread only; false until set. */
    suspend fun readItem(): Boolean

    /** Browsing history: favorites only; false until set. */
    suspend fun deleteItem(): Boolean

    /** News: favorites only; false until set. */
    suspend fun loadOffset(): Boolean

    /** News: favorites only. */
    suspend fun saveSwitch(
        visible: Boolean,
    )
}
