/*
 * Chooses one of two layouts for a calendar home-screen widget and renders the given WidgetState
 * with it. updateWidget turns the Glance ID into an app widget ID and measures the widget. It
 * calls renderContent only when the host reports a provider other than CalendarWeekWidgetProvider
 * and the height reaches CalendarWidget.largeSize; every other case goes to renderContentFallback.
 * Both renderers branch on state the same way: a not-logged-in view, a clickable card on success,
 * an error view on failure, and nothing for any other state.
 */
package app.widget.calendar

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.size
import app.nintendo.model.CharacterType
import app.calendar11.MapCard
import app.calendar11.MediumWidget
import app.widget.ErrorSection as ErrorSectionLarge
import app.widget.ErrorWithRetry as ErrorSectionMedium
import app.widget.showTintedButton as NotLoggedInLarge
import app.widget.showIconButton as NotLoggedInMedium
import app.widget.WidgetSizeHelper as WidgetSizeResolver
import app.widget.rememberSize as adjustedWidgetSize
import app.widget.ipBackground as widgetBackground
import com.jaldavan.aquavast.widget.calendar.CalendarWeekWidgetProvider

@Composable
fun updateWidget(
    context: Context,
    state: WidgetState,
    glanceId: GlanceId,
    primaryAction: Action,
    secondaryAction: Action,
    onRetry: () -> Unit
) {
    val id = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
    val size = WidgetSizeResolver(context).widthForComposition(id)
    
    // getAppWidgetInfo can return null. info?.provider is then null, which never equals
    // componentName, so an unknown widget counts as not being the week provider and can still get
    // the large layout.
    val info = AppWidgetManager.getInstance(context).getAppWidgetInfo(id)
    val componentName = ComponentName(context, CalendarWeekWidgetProvider::class.java)
    val handled = if (info?.provider != componentName) {
        val baseline = CalendarWidget.WIDGET_SIZE
        // Only the height is compared. A widget at least as tall as largeSize takes the large path
        // whatever its width.
        if (size.height >= CalendarWidget.largeSize.height) {
            // Cap the size at 400x420 dp and keep the aspect ratio between 1:1 and 4:3
            val s = remember(size) {
                // remember is keyed on size, so this clamp is recalculated only when the measured
                // size changes between compositions.
                val bounded = DpSize(
                    min(size.width, 400.dp),
                    min(size.height, 420.dp)
                )
                // Landscape case: 500×300 caps to 400×300, and 400 is at most 300×4/3, so it stays
                // 400×300. By contrast 400×200 becomes about 266.7×200.
                if (bounded.width > bounded.height) {
                    DpSize(min(bounded.width, bounded.height * 1.3333334f), bounded.height)
                } else {
                    // Portrait or square case: the height is cut to the width. For example 360×450
                    // caps to 360×420 and then becomes 360×360, so the result is never taller than
                    // it is wide.
                    DpSize(bounded.width, min(bounded.height, bounded.width))
                }
            }
            // Only this branch sets handled to true. Both else branches fall through to the
            // fallback renderer below.
            renderContent(context, s, state, primaryAction, secondaryAction, onRetry)
            true
        } else false
    } else false
    if (!handled) {
        // The fallback receives adjustedWidgetSize(size), not the raw measured size and not the
        // clamped s from the large path.
        renderContentFallback(context, adjustedWidgetSize(size), state, primaryAction, secondaryAction, onRetry)
    }
}

@Composable
fun renderContent(
    context: Context,
    size: DpSize,
    state: WidgetState,
    primaryAction: Action,
    secondaryAction: Action,
    onRetry: () -> Unit,
    modifier: GlanceModifier = GlanceModifier
) {
    // This check runs before the when. A Success or Failure whose ip is CharacterType.NONE also
    // shows the not-logged-in view, because ip is read from the base WidgetState.
    if (state is WidgetState.NotLoggedIn || state.ip == CharacterType.NONE) {
        NotLoggedInLarge(size, onRetry, primaryAction, modifier)
    } else {
        when (state) {
            is WidgetState.Success -> {
                // Modifier order: the size is set first, then the background is drawn for that
                // size using the asset's color schema, and then the click action and
                // appWidgetBackground are added on top.
                var baseContainer = modifier.size(
                    size.width,
                    size.height
                )
                baseContainer = baseContainer.widgetBackground(size, state.value.widgetAsset.colorSchema)
                Column(
                    modifier = baseContainer.clickable(primaryAction).appWidgetBackground(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = { MapCard(context, size, state.value, state.ip) }
                )
            }
            is WidgetState.Failure -> {
                // secondaryAction is passed before primaryAction, and the failure's throwable is
                // passed as error. Keep this order if the signature of the error view changes.
                ErrorSectionLarge(size, secondaryAction, primaryAction, error = state.throwable)
            }
            else -> {}
        }
    }
}

@Composable
fun renderContentFallback(
    context: Context,
    size: DpSize,
    state: WidgetState,
    primaryAction: Action,
    secondaryAction: Action,
    onRetry: () -> Unit,
    modifier: GlanceModifier = GlanceModifier
) {
    // Same login and NONE gate as renderContent, but it shows the medium not-logged-in view.
    if (state is WidgetState.NotLoggedIn || state.ip == CharacterType.NONE) {
        NotLoggedInMedium(size, onRetry, primaryAction, modifier)
    } else {
        when (state) {
            is WidgetState.Success -> {
                var baseContainer = modifier.size(
                    size.width,
                    size.height
                )
                baseContainer = baseContainer.widgetBackground(size, state.value.widgetAsset.colorSchema)
                // Unlike the large layout, no horizontalAlignment is set here, so the column keeps
                // Glance's default start alignment.
                Column(
                    modifier = baseContainer.clickable(primaryAction).appWidgetBackground(),
                    content = { MediumWidget(context, size, state.value, state.ip) }
                )
            }
            is WidgetState.Failure -> {
                // Uses the same argument order as the large error view: secondaryAction first,
                // then primaryAction, then the throwable.
                ErrorSectionMedium(size, secondaryAction, primaryAction, error = state.throwable)
            }
            else -> {}
        }
    }
}
