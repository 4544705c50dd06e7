/*
 * Draws the top of the event dialog: a header bar whose title depends on whether an event is being
 * added or edited, followed by a themed divider. Tapping the header's navigation control calls
 * onConfirm.
 */
package app.schedule2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.AppThemes
import app.ui.components.Divider
import app.ui.components.HeaderComponents
import app.ui.modifier.headerBarModifier

@Composable
internal fun EventDialogContent(
    action: EventAction,
    onConfirm: () -> Unit
) {
    // Because EventAction is sealed, this when needs no else, and a new subtype will not compile
    // until it gets a title here.
    val titleText = when (action) {
        is EventAction.Add -> "新規予定"
        is EventAction.Edit -> "予定の編集"
    }
    Column(
        modifier = Modifier
    ) {
        HeaderComponents.HeaderBar(
            modifier = headerBarModifier(),
            title = titleText,
            backgroundColor = AppThemes.themeLocal.current.calendarDetail.commonBg,
            onNavigationClick = onConfirm
        )

        val colors = AppThemes.themeLocal.current
        Divider(
            color = colors.calendarDetail.modalSeparater
        )
    }
}
