package app.calendar5

class InsertEventsLambda(
    private val owner: CalendarRepository2,
    private val events: List<Any?>,
) {
    suspend fun invoke(): Any? {
        val downloader = owner.dorveRenDownloader
        // Passes the list through unchanged and returns whatever insertAll yields.
        return downloader.insertAll(events)
    }
}
