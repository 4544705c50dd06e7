/*
 * Reads the calendar provider's extended-property rows for a list of event ids and keeps only icon
 * entries, returning them as stored icon records.
 */
package app.calendar5

import android.provider.CalendarContract
import schedule.UserCalendarEventIcon
import schedule.UserCalendarEventId
import schedule.UserEventIconId

class QueryExtendedPropertiesAction(
    private val syncIds: ArrayList<UserCalendarEventId>,
    private val repository: CalendarRepository5
) {
    suspend fun invoke(): ArrayList<UserCalendarEventIcon.Stored> {
        val projection = CalendarRepository5.extendedPropertyProjection
        // One "?" placeholder per id; the ids are passed as selection arguments.
        val whereClause = "(event_id IN (" + List(syncIds.size) { "?" }.joinToString(",") + "))"
        
        // Argument order matches the placeholders; two ids give "(event_id IN (?,?))" with both id
        // strings as arguments.
        val values = syncIds.map { it.value }.toTypedArray()
        
        val cursor = repository.database.contentResolver.query(
            CalendarContract.ExtendedProperties.CONTENT_URI,
            projection,
            whereClause,
            values,
            null
        )
        
        val stored = ArrayList<UserCalendarEventIcon.Stored>()
        
        // A null cursor yields an empty list; use closes the cursor when reading ends.
        cursor?.use { cur ->
            while (cur.moveToNext()) {
                // Columns are read by position, so the projection must list property id, event id,
                // name and value in this order.
                val propertyId = cur.getLong(0)
                val eventId = cur.getLong(1)
                val key = cur.getString(2)
                val value = cur.getString(3)
                
                // Case-sensitive match on the property name; a null name, or a null value on an
                // icon row, throws through the non-null assertions.
                if (key!!.equals("ext_icon_id", ignoreCase = false)) {
                    stored.add(
                        UserCalendarEventIcon.Stored(
                            propertyId.toString(),
                            UserCalendarEventId(eventId.toString()),
                            UserEventIconId(value!!)
                        )
                    )
                }
            }
        }
        return stored
    }
}
