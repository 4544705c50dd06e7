package app.schedule.label

import app.text.UiText
import com.jaldavan.aquavast.R
import schedule.Schedule

/** The line that names a schedule: its name, or the generic location label when it has none. */
fun iconText(item: Schedule): UiText =
    if (item.name.isNotEmpty()) UiText.Plain(item.name) else UiText.Resource(R.string.schedule_location)
