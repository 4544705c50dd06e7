/*
 * Shows one account's calendars as a collapsible group of radio-style rows. A header row holds the
 * account name and an arrow that toggles the group open or closed. Each row is selected when its
 * calendar id is absent from the invisible set. A tap only reports the id and the row's current
 * selection to the caller, which owns that set and recomposes this section with the new one.
 */
package app.calendar6

import com.jaldavan.aquavast.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.nintendo.model.UserCalendar
import app.theme2.AppTheme
import app.ui.components.RadioOptionItem
import app.ui2.safeClickable

/**
アカウントごとのカレンダー選択セクションを表示するUIコンポーネント
 */
@Composable
fun AccountSection(accountName: String, userCalendars: List<UserCalendar>, invisibleCalendarIds: Set<String>, onClickItem: (String, Boolean) -> Unit) {
    // Starts expanded, and is remembered, so the open or closed state persists when the parent
    // recomposes with a new invisible set.
    val isExpanded = remember { mutableStateOf(true) }

    Column(
        modifier = Modifier.padding(vertical = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the name all width the arrow leaves, keeping the arrow at the end;
            // long names are cut to one line with an ellipsis.
            Text(
                text = accountName,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.setting.listText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.paragraph.reg.lg,
            )
            // The "less" arrow shows while expanded and the "more" arrow while collapsed, so the
            // icon points toward the change a tap makes.
            val expandIcon = painterResource(if (isExpanded.value) R.drawable.baseline_expand_less_24 else R.drawable.baseline_expand_more_24)
            Image(
                painter = expandIcon,
                contentDescription = null,
                modifier = Modifier.size(20.dp).safeClickable { isExpanded.value = !isExpanded.value },
                colorFilter = ColorFilter.tint(AppTheme.colors.setting.listIconArrow),
            )
        }

        // When collapsed, the spacer and every row are left out entirely rather than hidden.
        if (isExpanded.value) {
            Spacer(modifier = Modifier.height(12.dp))

            userCalendars.forEach { calendar ->
                val isSelected = calendar.id !in invisibleCalendarIds
                // isSelected is the state before the tap: for id "a" not in the set, isSelected is
                // true and onClickItem("a", true) tells the caller to hide it.
                RadioOptionItem(
                    text = calendar.name,
                    selected = isSelected,
                    onSelected = { onClickItem(calendar.id, isSelected) },
                )
            }
        }
    }
}
