/*
 * Two callbacks in one class, selected by the constructor used. Kind 0 applies pending reload,
 * back and forward requests to a WebView. Kind 1 sets the activity's picture-in-picture parameters
 * from layout coordinates. The fields change meaning with the kind. For kind 1, context is a
 * Context, reloadTarget a PlaybackController, backTarget a VideoSize and reloadFlag the playing
 * flag.
 */
package app.webview2;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.Rational;
import android.webkit.WebView;

import app.pip.PipActions;
import app.pip.PlaybackController;
import app.player.VideoPlayer;

import d0.Y0_2;
import androidx.compose.runtime.MutableState;

import w0.L_2;

public final class WebViewMultiLambda implements Ab.l_2 {
    public final int kind;
    public final Object context;
    public final MutableState reloadFlag;
    public final Object reloadTarget;
    public final Object backTarget;

    /**
     * This constructor sets kind 0, and context holds the WebViewState whose request flags are
     * read.
     */
    public WebViewMultiLambda(WebViewState webViewState, MutableState reloadFlag, MutableState reloadTarget, MutableState backTarget) {
        this.kind = 0;
        this.context = webViewState;
        this.reloadFlag = reloadFlag;
        this.reloadTarget = reloadTarget;
        this.backTarget = backTarget;
    }

    public WebViewMultiLambda(Context context, PlaybackController controller, VideoPlayer.VideoSize videoSize,
            MutableState reloadFlag) {
        this.kind = 1;
        this.context = context;
        this.reloadTarget = controller;
        this.backTarget = videoSize;
        this.reloadFlag = reloadFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                WebView webView = (WebView) obj;
                Bb.n_2.e(webView, "webView");
                // Each request flag is cleared before it is acted on, so a request runs once and
                // then is dropped. For example, a back request on a view with no history is simply
                // discarded.
                if ((Boolean) this.reloadFlag.getValue()) {
                    yc.a_2.b_2 tree = yc.a_2.a;
                    tree.m("BraneZa");
                    tree.a(A.f_2.m("reload: url = ", webView.getUrl()));
                    // The flag is reset before reload(), and reloadTarget is then set to true.
                    this.reloadFlag.setValue(Boolean.FALSE);
                    webView.reload();
                    Boolean reloaded = Boolean.TRUE;
                    ((MutableState) this.reloadTarget).setValue(reloaded);
                }
                WebViewState webViewState = (WebViewState) this.context;
                if ((Boolean) webViewState.backRequested.getValue()) {
                    Boolean handled = Boolean.FALSE;
                    webViewState.backRequested.setValue(handled);
                    // backTarget is cleared only when the move is possible. The forward case below
                    // follows the same rule.
                    if (webView.canGoBack()) {
                        ((MutableState) this.backTarget).setValue(null);
                        webView.goBack();
                    }
                }
                Y0_2 forwardClicked = webViewState.forwardRequested;
                if ((Boolean) forwardClicked.getValue()) {
                    forwardClicked.setValue(Boolean.FALSE);
                    if (webView.canGoForward()) {
                        ((MutableState) this.backTarget).setValue(null);
                        webView.goForward();
                    }
                }
                return lb.B_2.a;
            }
            default: {
                L0.u_2 coordinates = (L0.u_2) obj;
                Bb.n_2.e(coordinates, "layoutCoordinates");
                // The float rect is rounded outward to whole pixels. For example, a left of 10.2
                // and a right of 99.6 become 10 and 100. The result is used as the source rect
                // hint.
                RectF bounds = L_2.e(A4.p_2.n(coordinates));
                Rect rect = new Rect();
                bounds.roundOut(rect);
                Context context = (Context) this.context;
                Activity activity = A1.n_2.o(context);
                PlaybackController controller = (PlaybackController) this.reloadTarget;
                // A null controller means a null playback state is passed to createActions.
                PlaybackController.PlaybackState state = controller != null ? controller.getPlaybackState() : null;
                boolean isPlaying = (Boolean) this.reloadFlag.getValue();
                VideoPlayer.VideoSize videoSize = (VideoPlayer.VideoSize) this.backTarget;
                PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
                PipActions.Companion.getClass();
                builder.setActions(PipActions.Companion.createActions(context, state));
                builder.setSourceRectHint(rect);
                // The aspect ratio is the video width over its height, so 1920 by 1080 gives
                // Rational(1920, 1080).
                Rational aspectRatio = new Rational(videoSize.getWidth(), videoSize.getHeight());
                builder.setAspectRatio(aspectRatio);
                // isPlaying is applied through E1.f_2.e only on API level 31 or later. Older
                // levels build the parameters without it.
                if (Build.VERSION.SDK_INT >= 31) {
                    E1.f_2.e(builder, isPlaying);
                }
                PictureInPictureParams build = builder.build();
                Bb.n_2.d(build, "build(...)");
                Bb.n_2.e(activity, "<this>");
                // An IllegalStateException from the activity is caught and ignored, so the update
                // is skipped and nothing is reported.
                try {
                    activity.setPictureInPictureParams(build);
                } catch (IllegalStateException illegalStateException) {
                }
                return lb.B_2.a;
            }
        }
    }
}
