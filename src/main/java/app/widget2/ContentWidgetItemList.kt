/*
 * Bundles widget items with the server time, zone and colors captured when they were fetched.
 */
package app.widget2

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

data class ContentWidgetItemList(
    val items: List<ContentWidgetItem>,
    val serverTimeMillis: Long,
    val zoneIdOnFetched: ZoneId,
    val colorSchema: WidgetColorSchema,
) {
    /**
     * Computed once at construction as the server instant's date in the fetched zone; for example,
     * 0 millis in UTC gives 1970-01-01.
     */
    val date: LocalDate = LocalDate.ofInstant(Instant.ofEpochMilli(serverTimeMillis), zoneIdOnFetched)

    override fun toString() =
        "ContentWidgetItemList(items=$items, serverTimeMillisOnFetched=$serverTimeMillis, zoneIdOnFetched=$zoneIdOnFetched, colorSchema=$colorSchema)"
}
