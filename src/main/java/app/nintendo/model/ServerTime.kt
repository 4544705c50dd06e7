/*
 * Computes current epoch milliseconds as clock() minus baseline plus offset. For example, clock
 * 5000, baseline 2000 and offset 1000000 give 1003000.
 */
package app.nintendo.model

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

class ServerTime(
    val offset: Long,
    val baseline: Long,
    val clock: () -> Long
) {
    fun currentInstant(): Instant =
        Instant.ofEpochMilli(clock() - baseline + offset)

    fun currentDate(zoneId: ZoneId): LocalDate =
        LocalDate.ofInstant(currentInstant(), zoneId)
}
