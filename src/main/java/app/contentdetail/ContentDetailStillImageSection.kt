/*
 * Renders the content detail still image and the controls around it. The image URL is loaded
 * through a ContentSize controller whose status flow selects nothing, a spinner or the image. A
 * themed box then shows either a spinner or a navigation button that checks VOD preparation
 * status. A dialog from the model is shown when present, and a keyed effect restarts the image
 * load on request.
 */
package app.contentdetail

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.dialog.dialogState
import app.dialog.rememberDialogState
import app.image.ImageLoadRequest
import app.theme2.AppThemes
import app.ui.ContentSize
import app.ui.components.ConfirmDialog
import app.ui.components.LoadingViews
import app.content.playback.NavigationButton

@Composable
fun ContentDetailStillImageSection(
    uiModel: StreamingEndImageUiModel,
    reloadImage: Boolean,
    modifier: Modifier,
    onCheckVodPreparationStatus: (Context) -> Unit,
    onError: (Throwable) -> Unit,
    consumeDialog: () -> Unit,
    consumeNeedReloadStillImage: () -> Unit
) {
    val state1 = uiModel
    val reloadImage1 = reloadImage
    // The dialog stays on screen for as long as dialogUiModel is non-null, and consumeDialog is
    // handed to it so the caller can clear that model.
    uiModel.dialogUiModel?.let {
        ConfirmDialog(
            it.description,
            consumeDialog,
            Modifier.dialogState(rememberDialogState()),
            confirmText = it.confirmText
        )
    }

    val context = LocalContext.current

    val request = ImageLoadRequest.Builder(context).data(state1.imageUrl).build()
    val controller = app.ui.rememberContentSize(
        request,
        onError = { onError(it.result.throwable) },
        contentScale = ContentScale.Fit
    )
    val state by controller.status.collectAsState()
    // Empty and Error draw nothing here, because load failures are reported through onError
    // instead.
    when (state) {
        ContentSize.State.Empty, is ContentSize.State.Error -> {}
        is ContentSize.State.Loading -> Box(modifier, contentAlignment = Alignment.Center) {
            LoadingViews.showSpinner()
        }
        is ContentSize.State.Success -> Image(controller, null, modifier)
    }

    Box(
        modifier.background(AppThemes.themeLocal.current.common.background),
        contentAlignment = Alignment.Center
    ) {
        // The spinner takes precedence, so the button is hidden whenever hasLoadingIcon is set.
        // With noVod true and no loading icon, the box stays empty.
        if (state1.hasLoadingIcon) {
            LoadingViews.showSpinner()
        } else if(!state1.noVod) {
            NavigationButton(
                2131231481,
                { onCheckVodPreparationStatus(context) }
            )
        }
    }

    // The effect is keyed on the flag, so it reruns only when reloadImage changes.
    // consumeNeedReloadStillImage runs after the restart so the caller can reset the flag.
    LaunchedEffect(reloadImage1) {
        ReloadStillImageEffect(reloadImage1, state1, controller, consumeNeedReloadStillImage)(this)
    }
}
