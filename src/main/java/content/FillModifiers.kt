/*
 * Compose UI for the announcement list. announcementList collects the view model's announcements
 * in a lifecycle-aware way and starts loading them in an effect. It then draws a header and a lazy
 * list with one AnnouncementRow per item. Each row only draws the item and calls the click lambda
 * the list built for it, and that lambda picks the navigation callback by the item's open type.
 * The view model's announcements flow is the only shared state; the rows keep none.
 */
package content

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import announcement.ui2.AnnouncementViewModel
import com.jaldavan.aquavast.R
import app.announcement.FeedItemData
import app.theme2.AppTheme
import app.ui.components.HeaderComponents
import app.ui2.safeClickable
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

object FillModifiers {

    /**
     * The announcement list (route announcement_list): the announcements of the device's language,
     * newest as the backend orders them, an unread one marked with a dot. A page announcement
     * (WEB_VIEW) opens its detail through [onOpenDetail] with its address and id; any other opens
     * its link through [onOpenLink].
     */
    @Composable
    fun announcementList(
        modifier: Modifier?,
        onOpenDetail: (Uri, String) -> Unit,
        onOpenLink: (String) -> Unit,
        onNavigationUp: () -> Unit,
        viewModel: AnnouncementViewModel = hiltViewModel(),
    ) {
        // Collection pauses while the lifecycle is below STARTED. The value is nullable, and
        // further down orEmpty shows null as no rows.
        val announcements by viewModel.announcements.collectAsStateWithLifecycle()
        // The effect is keyed on the view model, so loading runs on first composition and again
        // only for a different view model instance or after the composable has left the
        // composition. Plain recompositions do not reload.
        LaunchedEffect(viewModel) { viewModel.loadAnnouncements() }
        Column(
            modifier = (modifier ?: Modifier)
                .fillMaxSize()
                .background(AppTheme.colors.setting.commonBg),
        ) {
            HeaderComponents.HeaderBar(
                title = stringResource(R.string.announcement_list_title),
                modifier = Modifier,
                onNavigationClick = onNavigationUp,
            )
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Keying by id keeps each row's identity and scroll position across list updates.
                // LazyColumn needs these keys to be unique, so two announcements sharing an id
                // would fail here.
                items(announcements.orEmpty(), key = { it.id }) { announcement ->
                    AnnouncementRow(announcement) {
                        // A WEB_VIEW item gets its url parsed into a Uri together with its id. A
                        // CUSTOM_TABS item passes the raw url string.
                        when (announcement.openType) {
                            FeedItemData.OpenType.WEB_VIEW ->
                                onOpenDetail(Uri.parse(announcement.url), announcement.id)
                            FeedItemData.OpenType.CUSTOM_TABS -> onOpenLink(announcement.url)
                        }
                    }
                    // The divider sits inside each item, so it scrolls with its row, and the last
                    // row gets one too.
                    HorizontalDivider(color = AppTheme.colors.setting.commonSeparater)
                }
            }
        }
    }

    @Composable
    private fun AnnouncementRow(announcement: FeedItemData, onClick: () -> Unit) {
        // Padding comes after the click modifier, so the touchable area includes the 16dp and 12dp
        // padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .safeClickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The dot keeps its place when read, so the titles stay aligned.
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(
                        if (announcement.isRead) AppTheme.colors.setting.commonBg else AppTheme.colors.setting.commonTextlinkArrow,
                        CircleShape,
                    ),
            )
            // weight(1f) gives the text column the width left after the 8dp dot and the 8dp
            // spacing, so long titles wrap instead of pushing the row wider.
            Column(modifier = Modifier.weight(1f)) {
                // The instant is shown in the announcement's own zone, formatted as a localized
                // MEDIUM date, so it can show a different calendar day than the device zone would.
                Text(
                    text = announcement.date.atZone(announcement.zoneId)
                        .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)),
                    color = AppTheme.colors.setting.commonTextSub,
                    style = AppTheme.typography.paragraph.reg.xs,
                )
                Text(
                    text = announcement.title,
                    color = AppTheme.colors.setting.listText,
                    style = AppTheme.typography.paragraph.bold.sm,
                )
            }
        }
    }
}
