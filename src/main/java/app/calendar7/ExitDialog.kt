/*
 * Builds the body of an exit confirmation: a hairline divider, a close button on the right, the
 * centered question, a cancel button and a closing divider. Only the close button reports back
 * through onClose; the cancel button is given the CalendarState instead of a callback.
 */
package app.calendar7

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jaldavan.aquavast.R
import app.calendar.navigation.CalendarState
import app.theme2.AppThemes
import app.theme2.AppLocals as AppTypography
import app.ui.components.CloseIconButton
import app.ui.components.TextButton
import app.ui.components.Divider

/**
 * Contenido que pregunta si se debe salir de la aplicación.
 *
 * @param modifier El modificador a aplicar al contenido.
 * @param onClose El callback del botón de cierre.
 * @param state El estado que recibe el botón de cancelar.
 */
@Composable
fun ExitDialog(modifier : Modifier, onClose: ()->Unit, state : CalendarState) {
    Column(
        modifier = modifier.padding(bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // It uses the same theme rowLine color as the closing divider, so the content is framed
        // top and bottom.
        Divider(thickness = Dp.Hairline, color = AppThemes.themeLocal.current.common.rowLine)
        Row {
            // The weighted spacer takes all free width, which pushes the close button to the row's
            // right edge.
            Spacer(Modifier.weight(1f))
            CloseIconButton(
                modifier = Modifier.padding(top = 8.dp),
                onClose = onClose
            )
        }
        // Full width plus center alignment keeps wrapped lines of the question centered between
        // the 26dp side margins.
        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 26.dp),
            text = stringResource(R.string.exit_app_question),
            color = AppThemes.themeLocal.current.common.yearTitle,
            textAlign = TextAlign.Center,
            style = AppTypography.typographyLocal.current.headline.bold.lg,
        )
        Spacer(Modifier.height(12.dp))
        TextButton(
            stringResource(R.string.string_cancel),
            state
        )
        // The fixed gaps of 12dp and 30dp set the spacing above and below the cancel button.
        Spacer(Modifier.height(30.dp))
        Divider(thickness = Dp.Hairline, color = AppThemes.themeLocal.current.common.rowLine)
    }
}
