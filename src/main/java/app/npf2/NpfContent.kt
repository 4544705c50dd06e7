/*
 * Builds a full-screen Compose layout with a centred block and a fixed band along the bottom edge.
 * The centred block holds a large title, a big primary button and a caption, and two equal-weight
 * spacers push it to the vertical middle. The bottom band holds an icon-and-text button. Clicks go
 * to the two lambdas supplied at construction, and the class keeps no state of its own.
 */
package app.npf2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.AppIcons
import app.theme.AppTheme
import app.ui.components.IconTextButton
import app.ui.components.LargeButton

class NpfContent(
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit
) {

    @Composable
    fun Content(paddingValues: PaddingValues) {
        // Only the top inset from paddingValues is applied, so the bottom band reaches the lower
        // edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding())
        ) {
            // This spacer and the one below have equal weights, so they split the spare height
            // evenly and centre the middle block between the top padding and the band.
            Spacer(Modifier.weight(1f))
            // The 90dp bottom padding lifts the block above its centred slot. spacedBy(146.dp)
            // puts 146dp between the title and the button group.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 18.dp, end = 18.dp, bottom = 90.dp),
                verticalArrangement = Arrangement.spacedBy(146.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(2131820821),
                    color = AppTheme.colors().base.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography().display.regular.large
                )
                Column(
                    verticalArrangement = Arrangement.spacedBy(18.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The button is 274dp square. The lambda reads onPrimaryClick when it is
                    // clicked rather than when the layout is composed.
                    LargeButton(
                        description = stringResource(2131820822),
                        onClick = { onPrimaryClick() },
                        modifier = Modifier.size(274.dp),
                        primaryColor = AppTheme.colors().base.buttonPrimary,
                        disabledPrimaryColor = AppTheme.colors().base.buttonDisabled
                    )

                    Text(
                        text = stringResource(2131820819),
                        color = AppTheme.colors().base.textSecondary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography().body.regular.medium
                    )
                }
            }
            Spacer(Modifier.weight(1f))
            // This is a fixed 133dp band with the secondary background, and its content is centred
            // both ways.
            Column(
                modifier = Modifier
                    .height(133.dp)
                    .fillMaxWidth()
                    .background(AppTheme.colors().base.backgroundSecondary, RectangleShape),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The first two positional arguments are the label text and its colour.
                IconTextButton(
                    stringResource(2131821021),
                    AppTheme.colors().base.textPrimary,
                    icon = AppIcons.actionIcon,
                    iconTint = AppTheme.colors().base.textPrimary,
                    onClick = onSecondaryClick
                )
            }
        }
    }
}
