/*
 * Lays out the movie section's footer area inside an AnimatedVisibilityScope. It builds a
 * full-width, fixed-height, horizontally centred modifier and takes the footer from the UI model.
 * It hands both to content together with the text-size state and a click handler. The handler is a
 * MovieFooterActionRef holding the footer action, app state, context, coroutine scope and movie
 * state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contentdetail

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.state.AppState
import app.ui.components.AutoSizeTextState
import kotlinx.coroutines.CoroutineScope

@Composable
fun AnimatedVisibilityScope.MovieVisibilityContent(
    content: @Composable (
        modifier: Modifier,
        footer: ContentDetailLayoutSpec,
        animatedSize: AutoSizeTextState,
        onClick: () -> Unit
    ) -> Unit,
    uiModel: ContentDetailSectionUiModel,
    animatedSize: AutoSizeTextState,
    onFooterAction: () -> Unit,
    movieState: MutableState<*>,
    appState: AppState,
    context: Context,
    coroutineScope: CoroutineScope
) {
    val modifier = Modifier
        .fillMaxWidth(1.0f)
        .height(ContentDetailLayoutSpec.TOTAL_HEIGHT)
        .then(
            HorizontalAlignElement(
                Alignment.CenterHorizontally
            )
        )
    val footer = uiModel.footer
    // The handler is kept across recompositions and rebuilt only when one of these five inputs
    // changes, so content receives a stable lambda.
    val onClick = remember(onFooterAction, movieState, appState, context, coroutineScope) {
        MovieFooterActionRef(onFooterAction, appState, context, coroutineScope, movieState)
    }
    content(
        modifier,
        footer,
        animatedSize,
        onClick
    )
}
