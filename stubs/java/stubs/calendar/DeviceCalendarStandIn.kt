package stubs.calendar

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract

/**
 * Stands in for the device's calendar provider (`android.provider.CalendarContract`, authority
 * `com.android.calendar`), which the Robolectric host does not have. It keeps its tables in memory,
 * one per first path segment (calendars, events, reminders, extendedproperties, ...): the calendars
 * it is given with [addCalendar] and the rows it is sent (insert; update and delete by the row id
 * at the end of the URI). Instances are the events' own rows (one instance each, no recurrence)
 * within the URI's begin and end. A query answers the rows in the asked columns, only those whose
 * column is one of the arguments when the selection is one `column = ?` or `column IN (?, ...)`;
 * other selections are not understood and answer every row.
 */
class DeviceCalendarStandIn : ContentProvider() {
    private val tables = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()
    private var nextId = 1L

    /** A calendar of [account] that the user owns (so events may be added to it). */
    fun addCalendar(id: Long, displayName: String, account: String, accountType: String = "com.google") {
        table("calendars") += mutableMapOf(
            "_id" to id, "calendar_displayName" to displayName, "name" to account, "account_name" to account,
            "calendar_color" to 0xFF4285F4.toInt(), "account_type" to accountType,
            "calendar_access_level" to CalendarContract.Calendars.CAL_ACCESS_OWNER,
        )
    }

    /** The rows of [table] as they were sent. */
    fun rows(table: String): List<Map<String, Any?>> = table(table).map { it.toMap() }

    private fun table(name: String) = tables.getOrPut(name) { mutableListOf() }

    private fun table(uri: Uri) = table(uri.pathSegments.first())

    private fun rowId(uri: Uri): Long? = uri.pathSegments.getOrNull(1)?.toLongOrNull()

    override fun onCreate() = true

    /** The events as instances: `content://com.android.calendar/instances/when/<begin>/<end>`. */
    private fun instances(uri: Uri): List<Map<String, Any?>> {
        val (begin, end) = uri.pathSegments.takeLast(2).map { it.toLong() }
        return table("events").filter { (it["dtstart"] as Long) <= end && (it["dtend"] as Long) >= begin }.map { event ->
            val calendar = table("calendars").firstOrNull { it["_id"].toString() == event["calendar_id"].toString() }
            event + mapOf(
                "event_id" to event["_id"], "begin" to event["dtstart"], "end" to event["dtend"],
                "calendar_access_level" to calendar?.get("calendar_access_level"),
            )
        }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val column = selection?.let { Regex("""^\(?\s*(\w+)\s*(=\s*\?|IN\s*\([?,\s]*\))\s*\)?$""").find(it.trim())?.groupValues?.get(1) }
        val source = if (uri.pathSegments.first() == "instances") instances(uri) else table(uri)
        val rows = source.filter { row ->
            (column == null || row[column]?.toString() in selectionArgs.orEmpty()) &&
                (rowId(uri) == null || row["_id"] == rowId(uri))
        }
        val columns = projection ?: rows.flatMap { it.keys }.distinct().toTypedArray()
        return MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row[it] }) } }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = nextId++
        table(uri) += mutableMapOf<String, Any?>("_id" to id).apply { values?.valueSet()?.forEach { put(it.key, it.value) } }
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val rows = table(uri).filter { it["_id"] == rowId(uri) }
        rows.forEach { row -> values?.valueSet()?.forEach { row[it.key] = it.value } }
        return rows.size
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val before = table(uri).size
        table(uri).removeAll { it["_id"] == rowId(uri) }
        return before - table(uri).size
    }

    override fun getType(uri: Uri): String? = null
}
