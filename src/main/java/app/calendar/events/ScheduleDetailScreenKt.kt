/*
 * Renders the detail view for one official schedule event: a fixed icon on top, and below it a
 * scrolling column with the category, the event time, description segments, optional copy and
 * music buttons, the notification setting row and a hide action. Links are never opened directly.
 * A tap only stores a BrowserOpenAction in saved state, and while that value is set LaunchBrowser
 * is composed to finish the open through the in-app browser, the external browser or the loader.
 * Its dismiss callback clears the value. Analytics run once when the screen enters composition.
 * Copy, notification and hide taps go straight to the caller's callbacks.
 */
package app.calendar.events

import analytics.ScreenName
import app.analytics.LocalAnalyticsEventTracker
import app.analytics.observeFeedback
import app.calendar8.toUiModel
import app.schedule.ScheduleIcon
import app.schedule.timeOptionLabel
import app.theme.ColorPalette
import app.theme2.AppTheme
import app.ui.components.drawText
import app.ui2.safeClickable
import clipboard.CopyHandler
import navigation.BrowserOpenAction
import schedule.Schedule
import schedule.DescriptionSegment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import java.time.ZoneId
import java.util.Locale
import com.jaldavan.aquavast.R

/**
 * Stateless apart from the pending link. The caller owns every effect, and `modifier` is applied
 * only to the outer column. `loader` and the two browser callbacks are used only by LaunchBrowser.
 */
@Composable
public fun showScheduleDetail(
    schedule: Schedule.OfficialEvent,
    zone: ZoneId,
    locale: Locale,
    onClickNotificationSetting: () -> Unit,
    onClickHideEvent: () -> Unit,
    onClickCopy: CopyHandler,
    onClickNintendoMusicUrl: (url: String) -> Unit,
    modifier: Modifier,
    loader: (url: String) -> Unit,
    onLaunchInAppBrowser: (url: String) -> Unit,
    onLaunchExternalBrowser: (url: String) -> Unit
) {

    // Holds the link waiting to be opened; null means no browser dialog is shown. rememberSaveable
    // keeps it across configuration changes, so with the default saver the action has to be a type
    // that saved state can store.
    var pendingLink by rememberSaveable { mutableStateOf<BrowserOpenAction?>(null) }

    // Called on every composition with this screen's name.
    observeFeedback(ScreenName.NINTENDO_EVENT_DETAIL)
    // The tracker is read here during composition, because a composition local cannot be read
    // inside the LaunchedEffect coroutine below.
    val tracker = app.analytics.LocalAnalyticsEventTracker.current

    // Keyed on Unit, so it runs once when this screen enters composition and not again on
    // recomposition. It is cancelled when the screen leaves composition.
    LaunchedEffect(key1 = Unit) {
        // Builds a SaveLabelCoroutine from the tracker and event, then invokes it with the
        // effect's CoroutineScope as its argument.
        SaveLabelCoroutine(tracker, schedule)(this)
    }

    // Copied into a local val because a delegated `var` cannot be smart-cast to non-null.
    val activeDialog = pendingLink
    if (activeDialog != null) {
        // Composed only while a link is pending. Setting pendingLink back to null through
        // dismissDialog removes it on the next recomposition.
        LaunchBrowser(
            action = activeDialog,
            onLaunchInAppBrowser = onLaunchInAppBrowser,
            onLaunchExternalBrowser = onLaunchExternalBrowser,
            loader = loader,
            dismissDialog = { pendingLink = null }
        )
    }

    // Padding order is start, top, end, bottom: 32, 15, 32 and 20 dp.
    Column(
        modifier = modifier.padding(32.dp, 15.dp, 32.dp, 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Sits outside the scrolling column, so the icon stays in place while the content below it
        // scrolls.
        ScheduleIcon(
            schedule = schedule,
            size = 94.dp,
            tint = ColorPalette.gray
        )

        Spacer(Modifier.height(18.dp))

        // Only this inner column scrolls. Everything from the category down to the hide action
        // moves together.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Local val so the nullable property can be smart-cast. When it is null, both the
            // label and its 6 dp spacer are skipped.
            val categoryLabel = schedule.categoryLabel
            if (categoryLabel != null) {
                Text(
                    text = categoryLabel,
                    color = AppTheme.colors.calendarDetail.commonTextBodyAttention,
                    style = AppTheme.typography.paragraph.bold.md
                )

                Spacer(Modifier.height(6.dp))
            }

            DisplaySchedule(
                schedule = schedule,
                timeZone = zone,
                locale = locale,
                modifier = Modifier
            )

            // When there are no segments, the whole description block and its 24 dp top gap are
            // omitted.
            if (schedule.descriptionSegments.isNotEmpty()) {
                Spacer(Modifier.height(24.dp))

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Segments are drawn in list order. A Group becomes one text block, a Link
                    // becomes a button, and a LineBreak becomes a 16 dp gap.
                    for (segment in schedule.descriptionSegments) {
                        when (segment) {
                            is DescriptionSegment.Group -> {
                                // Routing every inline link through pendingLink means a tap opens
                                // the browser dialog instead of launching the URL.
                                val onClickLink: (BrowserOpenAction) -> Unit = { action ->
                                    pendingLink = action
                                }
                                // Joins the group's items into a single annotated string, so plain
                                // runs and links wrap together as one paragraph.
                                Text(
                                    buildAnnotatedString {
                                        for (part in segment.items) {
                                            when (part) {
                                                is DescriptionSegment.Group.Item.Plain -> append(part.value)
                                                is DescriptionSegment.Group.Item.Link -> {
                                                    // Because a linkInteractionListener is supplied,
                                                    // Compose calls it instead of its default
                                                    // UriHandler. `part.uri` then only labels the span,
                                                    // and the actual open goes through the converted UI
                                                    // model.
                                                    withLink(
                                                        LinkAnnotation.Url(
                                                            part.uri,
                                                            TextLinkStyles(
                                                                style = SpanStyle(
                                                                    AppTheme.colors.calendarDetail.commonTextBodyAttention,
                                                                    textDecoration = TextDecoration.Underline
                                                                )
                                                            ),
                                                            linkInteractionListener = { onClickLink(part.toUiModel()) }
                                                        ),
                                                    ) {
                                                        append(part.label)
                                                    }
                                                }
                                            }
                                        }
                                    },
                                    modifier = Modifier.fillMaxWidth(),
                                    color = AppTheme.colors.calendarDetail.commonTextBody,
                                    style = AppTheme.typography.paragraph.reg.md
                                )
                            }

                            is DescriptionSegment.Link -> {
                                // A standalone link segment is shown as a button. Like inline
                                // links, its tap only sets pendingLink.
                                drawText(
                                    text = segment.label,
                                    backgroundColor = AppTheme.colors.calendarDetail.btnBg,
                                    imageResId = R.drawable.ic_link,
                                    iconColor = AppTheme.colors.calendarDetail.commonMarkUtility01,
                                    textColor = AppTheme.colors.calendarDetail.commonTextBody,
                                    modifier = Modifier.align(Alignment.Start),
                                    onClick = { pendingLink = segment.toUiModel() }
                                )
                            }

                            // LineBreak is a singleton, so it is matched by value, not with `is`.
                            DescriptionSegment.LineBreak -> {
                                Spacer(Modifier.height(16.dp))
                            }
                        }
                    }
                }
            }

            // An empty content id hides the copy button. When the id is present, the full id is
            // passed to the copy handler on tap.
            if (schedule.linkContentId.length > 0) {
                Spacer(Modifier.height(16.dp))

                drawText(
                    text = stringResource(R.string.schedule_copy_content_id),
                    backgroundColor = AppTheme.colors.calendarDetail.btnBg,
                    imageResId = R.drawable.ic_link,
                    iconColor = AppTheme.colors.calendarDetail.commonMarkUtility01,
                    textColor = AppTheme.colors.calendarDetail.commonTextBody,
                    onClick = {
                        onClickCopy.copy(schedule.linkContentId)
                    }
                )
            }

            // Captured locally so the else branch can smart-cast it to a non-null String for the
            // callback.
            val musicUrl = schedule.nintendoMusicUrl
            when {
                // Both null and "" hide the music button.
                musicUrl.isNullOrEmpty() -> {
                    // nothing
                }
                else -> {
                    Spacer(Modifier.height(16.dp))

                    drawText(
                        text = stringResource(R.string.schedule_open_music),
                        backgroundColor = AppTheme.colors.calendarDetail.btnBg,
                        imageResId = R.drawable.ic_link,
                        iconColor = AppTheme.colors.calendarDetail.commonMarkUtility01,
                        textColor = AppTheme.colors.calendarDetail.commonTextBody,
                        onClick = { onClickNintendoMusicUrl.invoke(musicUrl) }
                    )
                }
            }

            // A 24 dp gap, then the notification row framed by two separators with 6 dp spacing on
            // each side.
            Spacer(Modifier.height(24.dp))

            val dividerColor = AppTheme.colors.calendarDetail.modalSeparater
            Divider(
                thickness = 1.dp,
                color = dividerColor
            )

            Spacer(Modifier.height(6.dp))

            // The whole row is the tap target. It is at least 44 dp tall, and its padding is
            // inside the clickable area, so the padded space also responds to taps.
            Row(
                modifier = Modifier
                    .safeClickable(onClick = onClickNotificationSetting)
                    .heightIn(min = 44.dp)
                    .padding(top = 6.dp, end = 9.dp, bottom = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    modifier = Modifier.size(32.dp),
                    painter = painterResource(id = R.drawable.ic_notification_bell),
                    contentDescription = null,
                    tint = AppTheme.colors.calendarDetail.commonTextBody
                )

                Spacer(Modifier.width(6.dp))

                // weight(1f) lets the title take the leftover width, which pushes the current
                // setting label and the chevron to the end of the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.schedule_notification),
                    color = AppTheme.colors.calendarDetail.commonTextBody,
                    style = AppTheme.typography.paragraph.bold.sm,
                )

                Spacer(Modifier.width(6.dp))

                // Shows the event's current notification choice as a label next to the chevron.
                Text(
                    text = schedule.notificationSetting.timeOptionLabel(),
                    color = AppTheme.colors.calendarDetail.commonTextBody,
                    style = AppTheme.typography.paragraph.reg.sm
                )

                Spacer(Modifier.width(7.dp))

                Icon(
                    modifier = Modifier.size(26.dp),
                    painter = painterResource(id = R.drawable.ic_chevron_next),
                    contentDescription = null,
                    tint = AppTheme.colors.calendarDetail.modalIconArrow
                )
            }

            Spacer(Modifier.height(6.dp))

            Divider(
                thickness = 1.dp,
                color = AppTheme.colors.calendarDetail.modalSeparater
            )

            Spacer(Modifier.height(12.dp))

            // The vertical padding comes after safeClickable, so it enlarges the tappable area of
            // the hide action.
            Text(
                text = stringResource(R.string.schedule_hide_event),
                modifier = Modifier
                    .safeClickable(onClick = onClickHideEvent)
                    .padding(vertical = 12.dp),
                color = AppTheme.colors.calendarDetail.commonTextBodyAttention,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.paragraph.bold.md
            )
        }
    }
}
