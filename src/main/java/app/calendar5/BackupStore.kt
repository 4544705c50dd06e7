package app.calendar5

/**
 * Only saveValue takes a caller-given key; the other members take no arguments.
 */
interface BackupStore {
    suspend fun saveValue(
        key: String,
    )

    suspend fun saveBackup()

    suspend fun deleteValue()
}
