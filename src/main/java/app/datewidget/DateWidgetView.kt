/*
 * Chooses what the date widget shows from its state, inside a square sized to the widget's shorter
 * side. A signed-out state, or any state whose ip is NONE, gets a login button. Success draws the
 * date over a background built from the asset's color schema and is clickable, and Failure shows
 * an error panel with retry.
 */
package app.datewidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.layout.Box
import androidx.glance.layout.size
import app.nintendo.model.CharacterType
import app.widget.ErrorPanel as WidgetErrorScreen
import app.widget.showCardButton as WidgetLoginButton
import app.widget.WidgetSizeHelper
import app.widget.ipBackground as widgetBackground
import kotlin.math.min

object DateWidgetView {

	@Composable
	fun renderWidget(
		context: Context,
		state: DateWidgetState,
		glanceId: GlanceId,
		clickAction: Action,
		retryAction: Action,
		onLogin: () -> Unit
	) {
		val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
		val helper: WidgetSizeHelper = WidgetSizeHelper(context)
		val size: DpSize = helper.widthForComposition(appWidgetId)
		// E.g. a 250x180dp widget becomes 180x180dp, and DateWidgetRenderer then scales by
		// 180/158, about 1.14.
		val minSize: Float = min(size.width.value, size.height.value)
		val size1: DpSize = DpSize(minSize.dp, minSize.dp)
		val isNotLoggedIn = state is DateWidgetState.NotLoggedIn
		
		// A Failure or Success with ip NONE still shows the login button, so those states never
		// reach the branches below.
		if (isNotLoggedIn || state.ip == CharacterType.NONE) {
			WidgetLoginButton(size1, onLogin, clickAction, GlanceModifier)
		} else {
			if (state is DateWidgetState.Success) {
				val data: DateWidgetData = state.value
				val widgetAsset = data.widgetAsset
				val modifier = GlanceModifier.size(size1.width, size1.height).widgetBackground(size1, widgetAsset.colorSchema)
				Box(modifier = modifier.clickable(clickAction).appWidgetBackground()) {
					DateWidgetRenderer.render(size1, data)
				}
			} else if (state is DateWidgetState.Failure) {
				WidgetErrorScreen(
					size1,
					retryAction,
					clickAction,
					error = state.throwable
				)
			}
		}
	}
}
