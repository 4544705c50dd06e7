/*
 * Lays out a centred column with a fixed-width text button above an action row. Both forward
 * clicks to the caller's onSelect through action objects. The button's action also carries the
 * currently selected ip.
 */
package app.favorites.ui

import com.jaldavan.aquavast.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coroutines.EnterFullScreenAction
import app.callbacks.CallbackAction
import app.coroutines.ActionRow
import app.ui.components.TextButton
import app.nintendo.model.CharacterType
import app.support.AppUtils.Companion.getString2
import app.theme2.AppThemes

@Composable
fun IpDetails(
    selectedIp: CharacterType,
    modifier: Modifier,
    onSelect: (CharacterType) -> Unit,
) {
    // The column gets 28dp of padding above and 16dp below, and its two children sit 16dp apart.
    Column(
        modifier = modifier.padding(
            top = 28.dp,
            bottom = 16.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(space = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The click handler is an EnterFullScreenAction built with which = 1, the caller's
        // onSelect and the selected ip. The button is fixed at 274dp wide rather than filling the
        // column.
        TextButton(
            text = getString2(R.string.footer_title),
            enabled = true,
            onClick = EnterFullScreenAction(
                which = 1,
                on = onSelect,
                ip = selectedIp,
            ),
            modifier = Modifier.width(width = 274.dp),
        )

        // The row takes three colours from LocalAppColors. Its click goes through a CallbackAction
        // built with which = 5 and onSelect, and no ip is passed.
        ActionRow(
            text = getString2(R.string.swap_account),
            textColor = AppThemes.LocalAppColors.current.sequence.color50,
            detailColor = AppThemes.LocalAppColors.current.sequence.color41,
            accentColor = AppThemes.LocalAppColors.current.sequence.color22,
            onClick = CallbackAction(
                which = 5,
                on = onSelect,
            ),
        )
    }
}
