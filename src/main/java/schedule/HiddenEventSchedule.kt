/*
 * Holds a page of OfficialEvent schedules plus whether another page follows.
 */
package schedule

data class HiddenEventSchedule(
    val eventSchedules: List<Schedule.OfficialEvent>,
    val existNextPage: Boolean
)
