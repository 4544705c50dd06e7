/*
 * Pairs a LocalDate with one Asset as an immutable value.
 */
package app.cydato

import java.time.LocalDate

data class DorveRen(
    val date: LocalDate,
    val asset: Asset
)
