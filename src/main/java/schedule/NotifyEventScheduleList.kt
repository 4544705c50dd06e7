/*
 * Pairs a fetched schedule list with the server time in milliseconds at fetch.
 */
package schedule

data class NotifyEventScheduleList(
    val eventScheduleList: ArrayList<Schedule>,
    val serverTimeMillisOnFetched: Long
)
