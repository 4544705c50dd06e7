package app.ui.components

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Simple API that shows a date picker dialog.
 *
 * @param time Initially selected date.
 * @param onSelected Invoked when the user confirms a date.
 * @param onCancel Invoked when the dialog is dismissed (Cancel / tap outside).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showDatePicker(
    time: ZonedDateTime,
    onSelected: (LocalDate) -> Unit,
    onCancel: () -> Unit
) {
    // The picker works on UTC midnight of the given calendar date.
    val initialUtcMillis = remember(time) {
        // Only the calendar date survives, and both time of day and zone are dropped. For example,
        // 23:30 on the 5th in Tokyo becomes 00:00 UTC on the 5th.
        ZonedDateTime.of(time.year, time.monthValue, time.dayOfMonth, 0, 0, 0, 0, ZoneId.of("UTC"))
            .toInstant()
            .toEpochMilli()
    }

    // The displayed month uses the same millis, so the picker opens on the selected date's month.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialUtcMillis,
        initialDisplayedMonthMillis = initialUtcMillis
    )

    // With no selection, OK calls nothing. A chosen date is read back in UTC, the same zone it was
    // written in, so the day does not shift.
    DatePickerDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            TextButton(
                onClick = {
                    datePickerState.selectedDateMillis?.let { millis ->
                        onSelected(Instant.ofEpochMilli(millis).atZone(ZoneId.of("UTC")).toLocalDate())
                    }
                }
            ) {
                Text("OK")
            }
        },
        dismissButton = {
            TextButton(onClick = onCancel) {
                Text("CANCEL")
            }
        }
    ) {
        DatePicker(state = datePickerState)
    }
}
