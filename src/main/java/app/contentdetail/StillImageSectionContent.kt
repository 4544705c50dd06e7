/*
 * Lays out the still-image footer inside an animated-visibility scope. It passes the footer model,
 * all four paging and full-screen callbacks, and the bottom-sheet state straight to
 * StillImageFooter.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.e
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.AutoSizeTextState

@Composable
internal fun AnimatedVisibilityScope.StillImageSectionContent(
        contentState: StillImagePlayerScaffoldUiModel,
        onPageDown: () -> Unit,
        onPageUp: () -> Unit,
        onShowPager: () -> Unit,
        onFullScreen: () -> Unit,
        bottomSheet: AutoSizeTextState,
    ) {
        // The modifier applies c with 1.0f and e with ContentSize.FooterSize, and it goes last in
        // the StillImageFooter call.
        val modifi =
            Modifier
                .c(1.0f)
                .e(ContentSize.FooterSize)
        StillImageFooter(contentState.footerUiModel,
            onPageDown,
            onPageUp,
            onShowPager,
            onFullScreen,
            bottomSheet, modifi)
    }
