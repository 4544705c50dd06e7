/*
 * Shows a restore prompt for a recently deleted item while the state is Show, and nothing when it
 * is Hide. Both buttons report through the single onDismiss callback, and only its Boolean
 * argument tells the caller which button was pressed. The dialog body is a circular icon badge
 * with a spacer below it.
 */
package app.favorite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavan.aquavast.R
import app.support.AppUtils
import androidx.compose.foundation.layout.Spacer
import app.theme.ColorPalette
import app.theme2.AppThemes
import app.ui.components.CommonDialog
import app.ui.dialog.rememberDialogState
import app.ui.dialog.withDialogState
import app.ui.modifier.dropShadow as coloredShadow

/**
 * Nothing here hides the dialog; it disappears only when the caller recomposes this with a state
 * other than Show.
 */
@Composable
fun showPendingItemDialog(
    state: PendingItemState,
    onDismiss: (String, Boolean, String?) -> Unit
) {
    if (state is PendingItemState.Show) {
        // The left button forwards the state's isFavorite, which defaults to true, while the right
        // button always sends false; Show("a", requestId = null) gives ("a", true, null) on the
        // left and ("a", false, null) on the right.
        CommonDialog(
            contentModifier = Modifier.withDialogState(rememberDialogState()),
            message = AppUtils.getString2(R.string.do_you_want_to_restore_this_item),
            heading = AppUtils.getString2(R.string.recently_deleted),
            onLeftButtonClick = { onDismiss(state.pendingItemId, state.isFavorite, state.requestId) },
            onRightButtonClick = { onDismiss(state.pendingItemId, false, state.requestId) },
            screen = {
                Box(
                    modifier = Modifier.size(110.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The shadow comes before clip so it is drawn outside the clipped circle, and
                    // background follows clip so the fill takes the circle shape inside the 110 dp
                    // outer box.
                    Box(
                        modifier = Modifier
                            .coloredShadow(CircleShape, ColorPalette.lightShadow, 21.29032325744629.dp)
                            .size(81.61291.dp)
                            .clip(CircleShape)
                            .background(AppThemes.current.common.buttonCircleBackground),
                        contentAlignment = Alignment.Center
                    ) {
                        // With a null contentDescription, accessibility services get no label for
                        // this icon.
                        Icon(
                            modifier = Modifier.size(60.32258.dp),
                            painter = painterResource(R.drawable.ic_switch_off),
                            contentDescription = null,
                            tint = AppThemes.current.common.icon
                        )
                    }
                }
                Spacer(Modifier.height(20.dp))
            }
        )
    }
}
