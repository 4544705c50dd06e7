/*
 * Builds a Glance home-screen widget that shows a date column, one large content thumbnail and two
 * smaller thumbnails with titles. renderContentWidget turns the GlanceId into a usable DpSize and
 * passes it to renderState, which chooses between the setup prompt, the content row and the error
 * panel. renderRow derives every thumbnail, spacing and font size from that one DpSize.
 * renderThumbnail scales each item's icon into a bitmap with rounded corners that opens
 * OpenContentDetailAction, or draws a plain placeholder when the item is missing.
 */
package app.calendar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.Action
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.nintendo.model.CharacterType
import app.theme2.LocalAppColors
import app.theme2.LocalPageStyle as LocalCharacterType
import app.widget.ErrorPanel
import app.widget.WidgetSizeHelper as WidgetSizeProvider
import app.widget.rememberSize as constrainWidgetSize
import app.widget.SyncViewModel as createRoundedImageProvider
import app.widget.showIconButton as renderSetupPrompt
import app.widget.ipBackground as widgetBackground
import app.widget2.ContentWidgetItem
import app.widget2.WidgetColorSchema
import com.jaldavan.aquavast.widget.content.OpenContentDetailAction
import java.time.LocalDate
import java.time.format.TextStyle as DateTextStyle
import timber.log.Timber

@Composable
fun renderThumbnail(
    size: Dp,
    item: ContentWidgetItem?,
    items: List<ContentWidgetItem>,
    modifier: GlanceModifier = GlanceModifier
) {
    val context = LocalContext.current

    // A missing item gets only a placeholder tile filled with the loading color and no click
    // action; renderRow passes null here when the list has fewer than three items.
    if (item == null) {
        val bitmapSize = DpSize(size, size)
        val colors = LocalAppColors.current

        Image(
            provider = createRoundedImageProvider(
                context,
                colors.loading.commonLoadArea,
                bitmapSize,
                12f
            ),
            contentDescription = null
        )
        return
    }

    // The tap carries the tapped content plus the ids of every item in the list, in list order,
    // including the tapped item's own id.
    val actionParams = actionParametersOf(
        OpenContentDetailAction.CONTENT_KEY to item.content,
        OpenContentDetailAction.NEXT_CONTENT_IDS_KEY to items.map { it.content.id }
    )

    // Scale the icon to the thumbnail size and clip it to rounded corners
    val bitmapSize = DpSize(size, size)
    // Converts the dp size into pixels for the bitmap, for example 100dp at density 2.75 gives 275
    // px per side.
    val density = context.resources.displayMetrics.density
    val scaled = Bitmap.createScaledBitmap(
        item.iconBitmap,
        (bitmapSize.width.value * density).toInt(),
        (bitmapSize.height.value * density).toInt(),
        true
    )
    val rounded = Bitmap.createBitmap(scaled.width, scaled.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(rounded)
    val paint = Paint()
    paint.isAntiAlias = true
    val rect = Rect(0, 0, scaled.width, scaled.height)
    val radius = 12 * density
    // The rounded rectangle is drawn first as an opaque mask, so the SRC_IN step below keeps icon
    // pixels only inside it; the 12dp corner radius is scaled by density like the bitmap.
    canvas.drawRoundRect(RectF(rect), radius, radius, paint)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(scaled, rect, rect, paint)

    Image(
        provider = ImageProvider(rounded),
        contentDescription = item.content.title,
        modifier = modifier
            .size(size)
            .clickable(actionRunCallback<OpenContentDetailAction>(actionParams)),
        contentScale = ContentScale.Fit
    )
}

@Composable
fun renderContentWidget(
    context: Context,
    state: WidgetState,
    glanceId: GlanceId,
    onTap: Action,
    onRetry: Action,
    onOpen: () -> Unit
) {
    LocalSize.current
    // Glance ids are mapped to the platform widget id because the size helper is keyed by that id.
    val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
    val usableSize = WidgetSizeProvider(context).widthForComposition(appWidgetId)
    val constraintSize = constrainWidgetSize(usableSize)
    Timber.tag("ContentWidget")
    Timber.d("Usable Size: $usableSize, Constraint widget Size: $constraintSize")
    renderState(constraintSize, state, onTap, onRetry, onOpen)
}

@Composable
fun renderState(
    size: DpSize,
    state: WidgetState,
    onTap: Action,
    onRetry: Action,
    onOpen: () -> Unit,
    modifier: GlanceModifier = GlanceModifier
) {
    // Setup is required when not logged in or when no character is selected
    val needsSetup = if (state !is WidgetState.NotLoggedIn) {
        // For any state that is not NotLoggedIn, setup is still shown when the current character
        // type is NONE; a state that needs no setup and is neither Success nor Failure draws
        // nothing.
        LocalCharacterType.current == CharacterType.NONE
    } else {
        true
    }

    if (needsSetup) {
        renderSetupPrompt(
            size,
            onOpen,
            onRetry,
            modifier
        )
    } else if (state is WidgetState.Success) {
        // The row receives onRetry as its click action.
        renderRow(
            size,
            state.value.date,
            state.value.items,
            state.value.colorSchema,
            onRetry
        )
    } else if (state is WidgetState.Failure) {
        ErrorPanel(size, onTap, onRetry, error = state.error)
    }
}

@Composable
fun renderRow(
    size: DpSize,
    date: LocalDate,
    list: List<ContentWidgetItem>,
    colorSchema: WidgetColorSchema,
    onOpen: Action,
    modifier: GlanceModifier = GlanceModifier
) {
    // Compact widgets use less vertical padding
    val verticalPadding = if (size.height < 117.dp) 20.dp else 20.dp * 2
    // The 0.4 share is taken from the width left after the 15, 16 and 8 dp gaps, and the result is
    // capped by the height; for example 300x150dp gives (300-39)*0.4 = 104.4 against 150-40 = 110,
    // so the thumbnail is 104.4dp.
    val thumbnailSize =
        minOf(
            (size.width - 15.dp - 16.dp - 8.dp) * 0.4f,
            size.height - verticalPadding
        )
    val context = LocalContext.current

    Row(
        modifier = modifier
            .size(size.width, thumbnailSize + verticalPadding)
            .widgetBackground(size, colorSchema)
            .clickable(onOpen)
            .appWidgetBackground()
    ) {
        val thumbnail = list.getOrNull(0)
        // Two small thumbnails stacked with an 8dp gap fill the large thumbnail's height, for
        // example (104.4-8)/2 = 48.2dp each.
        val itemSize = (thumbnailSize - 8.dp) / 2
        // Title text scales with the thumbnail, so 104.4dp gives about 7.3.
        val titleSize = thumbnailSize * 0.07f

        Spacer(modifier = GlanceModifier.width(15.dp))

        // The date column is 0.375 of the thumbnail size, for example 39.15dp.
        renderDateHeader(date, thumbnailSize * 0.375f)

        Spacer(modifier = GlanceModifier.width(8.dp))

        renderThumbnail(
            size = thumbnailSize,
            item = thumbnail,
            items = list
        )

        Spacer(modifier = GlanceModifier.width(8.dp))

        Column {
            // Both slots are always added, even when null, so the column keeps two rows; a null
            // slot shows a placeholder and an empty title.
            buildList {
                add(list.getOrNull(1))
                add(list.getOrNull(2))
            }.forEachIndexed { index, item ->
                if (index > 0) {
                    Spacer(modifier = GlanceModifier.height(8.dp))
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    renderThumbnail(
                        size = itemSize,
                        item = item,
                        items = list
                    )

                    Spacer(modifier = GlanceModifier.width(8.dp))

                    Text(
                        text = item?.content?.title ?: "",
                        style = TextStyle(
                            fontSize = titleSize.value.sp,
                            fontWeight = FontWeight.Bold
                        ),
                        maxLines = 2
                    )
                }
            }
        }
    }
}

@Composable
fun renderDateHeader(
    date: LocalDate,
    width: Dp,
    modifier: GlanceModifier = GlanceModifier
) {
    val context = LocalContext.current

    Row(
        modifier = modifier
            .width(width)
            .fillMaxHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Column(
            modifier = GlanceModifier.width(width),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The month is shown as a bare number without padding, for example 3 for March.
            Text(
                text = date.monthValue.toString(),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            )

            Spacer(modifier = GlanceModifier.height(2.dp))

            Text(
                text = date.dayOfMonth.toString(),
                style = TextStyle(
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold
                )
            )

            // The weekday's short name uses the first locale in the device configuration.
            Text(
                text = date.dayOfWeek.getDisplayName(
                    DateTextStyle.SHORT,
                    context.resources.configuration.locales[0]
                ),
                style = TextStyle(
                    fontSize = 9.7.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }

    }
}
