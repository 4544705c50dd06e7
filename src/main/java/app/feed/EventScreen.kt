/*
 * Renders the home screen's expandable list of feed events. EventSection draws nothing when there
 * is no data or no announcements. Otherwise it keeps the expanded flag in saveable state and
 * builds the expandable column state from it. EventLayout passes that state to ExpandableColumn,
 * drawing each row with EventItem and the toggle with ExpandableColumnToggle. Row clicks go out
 * through onItemClick, while toggle changes write the new flag back into the saved state.
 */
package app.feed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.announcement.FeedItemData
import app.home.ui.HomeAnnouncementUiData
import app.ui.components.ExpandableColumn
import app.ui.components.ExpandableColumnState
import app.ui.components.ExpandableColumnToggle
import app.ui.components.rememberExpandableColumnState
import app.ui2.safeClickable
import app.support.AppTheme
import java.time.format.DateTimeFormatter

@Composable
fun EventItem(
    item: FeedItemData,
    onItemClick: (FeedItemData) -> Unit
) {
    val context = LocalContext.current
    // The pattern comes from a string resource, so it can vary with the resource configuration;
    // the formatter is rebuilt on every recomposition.
    val formatter = DateTimeFormatter.ofPattern(context.getString(app.support.R.string.date_format_extended))
    // The value is formatted with the item's own zone attached, not the device's, so
    // zone-dependent pattern fields can be filled.
    val zoned = item.date.atZone(item.zoneId)
    val formatted = formatter.format(zoned)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .safeClickable { onItemClick(item) }
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(4.dp))
        VerticalDivider(
            modifier = Modifier.fillMaxHeight(),
            thickness = 4.dp,
            color = AppTheme.colors.divider
        )
        Spacer(modifier = Modifier.width(12.dp))
        // The weight gives the text column whatever width is left after the spacers, divider and
        // chevron, which keeps the chevron at the end.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The badge and its trailing gap appear only for badged items; without them, the
                // date starts at the column's left edge.
                if (item.hasBadge) {
                    Box(
                        modifier = Modifier
                            .heightIn(min = 18.dp)
                            .background(AppTheme.colors.badgeBackground, RectangleShape)
                            .padding(horizontal = 6.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(id = app.announcement.R.string.event),
                            color = AppTheme.colors.badgeText,
                            style = AppTheme.typography.caption
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                }
                Text(
                    text = formatted,
                    color = AppTheme.colors.secondaryText,
                    style = AppTheme.typography.caption
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = item.title,
                color = if (item.isRead) {
                    AppTheme.colors.secondaryText
                } else {
                    AppTheme.colors.primaryText
                },
                style = AppTheme.typography.body
            )
        }
        Image(
            painter = painterResource(id = app.ui.R.drawable.ic_chevron_right_24),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppTheme.colors.accentText)
        )
    }
}

@Composable
fun EventLayout(
    state: ExpandableColumnState,
    onItemClick: (FeedItemData) -> Unit,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    ExpandableColumn(
        state = state,
        modifier = modifier.fillMaxWidth(),
        item = { item ->
            EventItem(item = item, onItemClick = onItemClick)
        },
        toggle = {
            ExpandableColumnToggle(state = state, onToggle = onToggle)
        }
    )
}

@Composable
fun EventSection(
    data: HomeAnnouncementUiData?,
    modifier: Modifier = Modifier,
    onItemClick: (FeedItemData) -> Unit
) {
    // Nothing is composed here, not even the bottom spacer, when data is null or has no
    // announcements.
    if (data == null || !data.hasAnnouncements) {
        return
    }
    // The saved flag survives recreation, but it only seeds the column state's initial expansion;
    // afterwards it is updated through onToggle.
    var expanded by rememberSaveable { mutableStateOf(false) }
    val state = rememberExpandableColumnState(
        items = data.announcements,
        initialExpanded = expanded,
        maxVisible = data.maxVisible
    )
    Column(modifier = modifier) {
        EventLayout(
            state = state,
            onItemClick = onItemClick,
            onToggle = { expanded = it }
        )
        // The gap sits inside the section, so it disappears together with it.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
