/*
 * Two composables draw the same bottom bar: a shadowed, coloured strip whose bottom padding grows
 * by the navigation bar inset, with a centred button capped at 326dp wide. ActionButton shows a
 * live accent button, while InfoText shows a faded secondary button wired to an empty action.
 * InfoText opens and closes its own restart group by hand, and registers TextContentLambda for
 * recomposition.
 */
@file:JvmName("ScannerComponentsKt")

package app.about

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.ui.components.AccentButton
import app.ui.components.SecondaryButton
import app.ui.modifier.dropShadow

/**
 * A bottom bar holding a faded button that does nothing: a label in the place of [ActionButton].
 */
@Composable
@NonRestartableComposable
@JvmName("InfoText")
fun InfoText(
    text: String,
    backgroundColor: Color,
    modifier: Modifier,
) {
    // Its own restart group: a recomposition calls TextContentLambda, which calls InfoText again.
    currentComposer.startRestartGroup(2099249825)
    // The bottom padding is 16dp plus this inset, so a 24dp navigation bar gives 40dp and keeps
    // the button above it.
    val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // Shadow and background come before the paddings, so they also fill the inset area under the
    // button.
    Box(
        modifier = modifier
            .dropShadow(RectangleShape, ColorPalette.lightShadow, 4.dp)
            .background(backgroundColor, RectangleShape)
            .padding(horizontal = 32.dp)
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp + bottomInset),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Remembering the empty lambda hands SecondaryButton the same instance on every
        // recomposition.
        val noopAction = remember { {} }
        SecondaryButton(
            text,
            noopAction,
            Modifier.widthIn(max = 326.dp).fillMaxWidth().alpha(0.4f),
        )
    }
    // endRestartGroup returns null when the scope read no observed state, and then no update scope
    // is registered.
    @Suppress("UNCHECKED_CAST")
    currentComposer.endRestartGroup()?.updateScope(TextContentLambda(text, backgroundColor.value.toLong(), modifier, 1) as (Composer, Int) -> Unit)
}

/**
 * A bottom bar with the screen's main button, 16dp above the navigation bar inset.
 */
@Composable
fun ActionButton(
    text: String,
    backgroundColor: Color,
    onClickButton: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // This layout matches InfoText's, so a change to one bar's spacing or shadow should be made in
    // both.
    Box(
        modifier = modifier
            .dropShadow(RectangleShape, ColorPalette.lightShadow, 4.dp)
            .background(backgroundColor, RectangleShape)
            .padding(horizontal = 32.dp)
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp + bottomInset),
        contentAlignment = Alignment.TopCenter,
    ) {
        AccentButton(
            text,
            onClickButton,
            Modifier.widthIn(max = 326.dp).fillMaxWidth(),
        )
    }
}
