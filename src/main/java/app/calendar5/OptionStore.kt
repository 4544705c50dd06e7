package app.calendar5

interface OptionStore {
    suspend fun saveMode(
        key: Boolean,
    )

    suspend fun saveOption(
        key: Boolean,
    )

    /**
     * readItem and loadOffset return nullable Int, so callers must handle null.
     */
    suspend fun readItem(): Int?

    suspend fun deleteItem()

    suspend fun loadOffset(): Int?

    suspend fun saveSwitch(
        key: Boolean,
    )
}
