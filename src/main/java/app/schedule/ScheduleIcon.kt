/*
 * Draws the icon for a schedule and picks the text shown beside it. An official event loads its
 * icon from its URL, clipped to a circle. A user calendar event draws a local drawable chosen by
 * resolveLocation for the current page style, and is clickable only when a click handler is given.
 * iconText falls back to a string resource when the schedule has no name.
 */
package app.schedule

import com.jaldavan.aquavast.R
import app.ui.components.RemoteImage
import app.text.UiText
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.nintendo.model.CharacterType
import app.theme2.LocalPageStyle
import app.ui.modifier.thenIf
import app.ui2.safeClickable
import schedule.Schedule
import schedule.UserCalendarEventIcon
import schedule.UserEventIcon

@Composable
fun ScheduleIcon(
    schedule: Schedule,
    size: Dp,
    tint: Color? = null,
    onClick: (() -> Unit)? = null,
) {
    when (schedule) {
        is Schedule.OfficialEvent -> {
            // The tint, when given, is passed as a ColorPainter; otherwise null is passed in that
            // slot.
            RemoteImage(
                schedule.iconUrl,
                modifier = Modifier.clip(CircleShape).size(size),
                tint?.let { ColorPainter(it) },
            )
        }

        is Schedule.UserCalendarEvent -> {
            val currentIp = LocalPageStyle.current
            // The drawable depends on the page style, so the same event can show different icons
            // under different styles.
            val location = schedule.resolveLocation(currentIp)
            // The interaction source is remembered so the same instance survives recomposition.
            val isItemPressed = remember { MutableInteractionSource() }
            // Indication is null, so a click shows no visual feedback. With no onClick the
            // modifier is left out and the image is not clickable.
            Image(
                painter = painterResource(location.drawable),
                contentDescription = null,
                modifier = Modifier
                    .size(size)
                    .thenIf(
                        onClick != null,
                        Modifier.safeClickable(
                            interactionState = isItemPressed,
                            indication = null,
                            onClick = { onClick?.invoke() },
                        )
                    )

            )
        }
    }
}

/**
 * An empty name yields the generic location string instead of blank text.
 */
fun Schedule.iconText(): UiText {
    if (name.isNotEmpty()) {
        return UiText.Plain(name)
    }
    return UiText.Resource(R.string.schedule_location)
}

fun Schedule.UserCalendarEvent.resolveLocation(currentIp: CharacterType): UserEventIcon {
    // The local copy lets the when branches smart-cast icon to read userEventIconId.
    val icon = icon

    return when (icon) {
        is UserCalendarEventIcon.Stored,
        is UserCalendarEventIcon.UnStored -> {
            val location = UserEventIcon.findById(icon.userEventIconId)
            // A missing id gives null, whose ip never equals currentIp, so both an unknown id and
            // an icon from another style fall back to that style's default.
            if (location?.ip == currentIp) location else UserEventIcon.findDefault(
                currentIp
            )
        }

        else -> {
            UserEventIcon.findDefault(currentIp)
        }
    }

}
