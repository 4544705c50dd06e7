package app.feed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.media3.ui.PlayerView
import app.announcement.FeedItemData
import app.navigation.AppVersionUpdateBottomSheet
import app.content2.BannerContent
import app.content2.ContentData
import app.content2.ContentPanelAssetType
import app.home.ui.DorveRenSize
import app.home.ui.HomeDorveRenEvent
import app.home.ui.HomeDorveRenUiData
import app.home.ui.HomeScheduleUiData
import app.home.ui.MoviePanelPlayerState
import app.navigation.DailyNotificationIntroductionTooltip
import app.navigation.ScheduleComponentsState
import app.spot.SpotTicket
import app.ui.components.RemoteImage
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/*
 * The home feed's sections (HomeContent's items), written from their call sites: each draws one
 * part of HomeViewModel's state.
 */

/** The day's date over its daily animation: the still image, or the animation while it plays. */
@Composable
internal fun HomeDorveRenSection(
    maxWidth: Dp,
    maxHeight: Dp,
    calendarSize: DorveRenSize,
    uiData: HomeDorveRenUiData?,
    onClick: () -> Unit,
    onEvent: (HomeDorveRenEvent) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(maxHeight)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopCenter,
    ) {
        uiData ?: return@Box
        val dorveRen = uiData.dorveRen
        Box(Modifier.width(maxWidth).fillMaxSize()) {
            DorveRen(
                Modifier.fillMaxSize(), uiData,
                onStart = { onEvent(HomeDorveRenEvent.PlayStarted(it)) },
                onFinish = { onEvent(HomeDorveRenEvent.PlayFinished(it)) },
                onError = { onEvent(HomeDorveRenEvent.Error(it)) },
                onSurfaceDestroyed = { onEvent(HomeDorveRenEvent.PlayerDestroyed) },
            )
            Text(
                text = dorveRen.date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)),
                modifier = Modifier.padding(calendarSize.padding),
                style = MaterialTheme.typography.titleLarge,
            )
        }
    }
}

/**
 * The daily notification's introduction, until it is closed: the card
 * (DailyNotificationSettingScreen) with its close bar; a tap on either of its items opens the notification settings.
 * The app guide has its own section in the feed (AppGuideContentSection), so the card's own is not shown.
 */
@Composable
internal fun DailyNotificationSetting(
    uiState: HomeViewModel.UiState,
    dailyNotificationIntroductionTooltip: DailyNotificationIntroductionTooltip,
    onClickCloseDailyNotificationSetting: () -> Unit,
) {
    if (!uiState.shouldShowDailyNotificationIntroduction) return
    DailyNotificationSettingScreen(
        isCloseBarVisible = true,
        isAppGuideVisible = false,
        onClickCloseDailyNotificationSetting = onClickCloseDailyNotificationSetting,
        headerSlot = onClickCloseDailyNotificationSetting,
        titleSlot = dailyNotificationIntroductionTooltip.onClickSetting,
        messageSlot = dailyNotificationIntroductionTooltip.onClickSetting,
        onClickAppGuideContent = {},
    )
}

/** Today's schedules (a tap opens one, the date opens the calendar) and the spot tickets. */
@Composable
internal fun ScheduleSection(
    uiData: HomeScheduleUiData?,
    tickets: List<SpotTicket>,
    scheduleComponentsState: ScheduleComponentsState,
    onClickTicket: (SpotTicket) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (uiData != null) {
            Text(
                text = uiData.today.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)),
                modifier = Modifier.clickable { scheduleComponentsState.onClickDate(uiData.today) },
                style = MaterialTheme.typography.titleMedium,
            )
            uiData.displayedSchedules.forEach { schedule ->
                Text(
                    text = schedule.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { scheduleComponentsState.onClickSchedule(schedule) },
                )
            }
            // A day without schedules shows the skin's picture for it (the same one all day).
            if (uiData.isEmpty) {
                val context = LocalContext.current
                val picture = androidx.compose.runtime.remember(uiData.emptyScheduleImage) {
                    ContextCompat.getDrawable(context, uiData.emptyScheduleImage.drawableRes)?.toBitmap()?.asImageBitmap()
                }
                picture?.let { Image(it, contentDescription = null, modifier = Modifier.align(Alignment.CenterHorizontally)) }
            }
        }
        tickets.forEach { ticket ->
            RemoteImage(
                imageUrl = ticket.ticketImage,
                modifier = Modifier.fillMaxWidth().clickable { onClickTicket(ticket) },
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}

/**
 * The featured contents, side by side; the movie panel being previewed plays its movie (muted)
 * while the setting allows it.
 */
@Composable
internal fun FeaturedContentPager(
    contentFeed: List<ContentData>,
    onContentClick: (ContentData, Int) -> Unit,
    moviePanelPlayerState: MoviePanelPlayerState,
) {
    if (contentFeed.isEmpty()) return
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        itemsIndexed(contentFeed, key = { _, content -> content.id }, contentType = { _, content -> content }) { index, content ->
            Column(
                Modifier
                    .width(240.dp)
                    .clickable { onContentClick(content, index) },
            ) {
                val panelModifier = Modifier.fillMaxWidth().height(160.dp)
                if (content.id == moviePanelPlayerState.enabledItemId) {
                    AndroidView(
                        factory = { PlayerView(it).apply { useController = false; player = moviePanelPlayerState.player.player } },
                        modifier = panelModifier,
                        onRelease = { it.player = null },
                    )
                } else {
                    // The panel's asset: its image, or the still of a movie panel not playing.
                    RemoteImage(
                        imageUrl = content.panelAsset.run { if (type == ContentPanelAssetType.MOVIE) staticImageUrl else url },
                        modifier = panelModifier,
                        contentScale = ContentScale.Crop,
                    )
                }
                Text(content.title, Modifier.padding(8.dp), maxLines = 2)
            }
        }
    }
}

/** The app guide (the onboarding content), when there is one. */
@Composable
internal fun AppGuideContentSection(
    content: ContentData?,
    onClick: () -> Unit,
) {
    content ?: return
    Text(
        text = content.title,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
    )
}

/** The banners; each is as tall as its image's ratio makes it. */
@Composable
internal fun BannersSection(
    onClickBanner: () -> Unit,
    banners: List<BannerContent>,
) {
    banners.forEach { banner -> Banner(banner, onClickBanner) }
}

/** The announcements, newest first; read ones are dimmed. */
@Composable
internal fun AnnouncementItemContents(
    announcements: List<FeedItemData>,
    onClickAnnouncement: (FeedItemData) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        announcements.forEach { announcement ->
            Text(
                text = announcement.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClickAnnouncement(announcement) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                color = if (announcement.isRead) MaterialTheme.colorScheme.outline else MaterialTheme.colorScheme.onSurface,
            )
            HorizontalDivider()
        }
    }
}

/** The installed app's version, at the end of the feed; while an update is due, a tap shows the update sheet. */
@Composable
internal fun AppVersionSection(appVersionUpdateBottomSheet: AppVersionUpdateBottomSheet) {
    val context = LocalContext.current
    val versionName = androidx.compose.runtime.remember(context) {
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()
    } ?: return
    Text(
        text = versionName,
        modifier = Modifier.fillMaxWidth()
            .clickable(enabled = appVersionUpdateBottomSheet.onClickUpdate != null) { appVersionUpdateBottomSheet.isShown = true }
            .padding(16.dp),
        style = MaterialTheme.typography.bodySmall,
    )
}
