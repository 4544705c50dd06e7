package app.feed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.State
import app.cydato.Asset
import app.home.ui.HomeDorveRenUiData
import com.obtarel.pokota.hevcplayerview.HEVCPlayerSurface
import com.obtarel.pokota.hevcplayerview.HEVCPlayerView
import java.io.File
import java.lang.ref.WeakReference

/** DorveRen's player view: an HEVC player view whose player reports to [listener]. */
internal class PlayerSurfaceFactory(
    private val context: Context,
    private val listener: HEVCPlayerSurface.Listener,
) : (Context) -> HEVCPlayerView {
    override fun invoke(ignored: Context): HEVCPlayerView =
        HEVCPlayerView(context).apply { player.listener = WeakReference(listener) }
}

/**
 * DorveRen's player update: once the surface exists, the player loads the day's animation file
 * (loading starts it) while it is to play; a file already loaded is not loaded again.
 */
internal class DorveRenUpdater(
    private val uiData: HomeDorveRenUiData,
    private val surfaceAvailable: State<Boolean>,
) : (HEVCPlayerView) -> Unit {
    override fun invoke(view: HEVCPlayerView) {
        val state = uiData.state as? HomeDorveRenUiData.AnimationState.Animation ?: return
        if (!surfaceAvailable.value || !uiData.playWhenReady || !state.isPlaying() || view.tag == state.file) return
        view.tag = state.file
        view.setSource(Uri.fromFile(state.file))
    }
}

/** The address of the asset's still image (its file). */
internal fun Asset.url(): String = Uri.fromFile(File(imageFilePath)).toString()
