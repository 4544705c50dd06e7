/*
 * Value holder for an id and a notify time, whose equality and hashing use both fields.
 */
package app.calendar3

class CalendarAlarmEntity(
    val notifyAt: Long,
    val id: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarAlarmEntity) return false
        if (id != other.id) return false
        return notifyAt == other.notifyAt
    }

    /**
     * Uses the same two fields that equals compares.
     */
    override fun hashCode(): Int = id.hashCode() * 31 + notifyAt.hashCode()

    override fun toString(): String = "CalendarAlarmEntity(id=" + id + ", notifyAt=" + notifyAt + ")"
}
