package app.calendar5

/**
 * Calendar repository contract that also implements Completable and exposes updatesFlow.
 */
interface CalendarRepository4 : Completable {
    val updatesFlow: Pb.W_2<*>

    suspend fun fetchEventSchedule(id: String)
    suspend fun saveEventException()
    suspend fun syncCalendars()
}
