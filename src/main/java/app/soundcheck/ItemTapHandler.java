/*
 * Handles a tap on the spot item in one of two ways, chosen by the UI state's hasDescription flag.
 * With a description, the spot's URI and link go to the navigator. Without one, the tap is tracked
 * as an analytics event, and the tracker's status decides whether onAllowed runs, onDenied runs,
 * or the tracker's a() is called.
 */
package app.soundcheck;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.analytics.AnalyticsEventType;
import app.analytics.ContentTracker;

import app.spot.SoundCheckInput;

import java.net.URI;

import kotlin.Unit;

public final class ItemTapHandler implements Function0 {
    public final ContentTracker analytics;
    public final Function2 navigator;
    public final Function0 onAllowed;
    public final Function0 onDenied;
    public final SpotDetailViewModel.SpotDetailUiState request;
    public final y5.e_2 tracker;

    public ItemTapHandler(SpotDetailViewModel.SpotDetailUiState request, Function2 navigator, ContentTracker analytics, y5.e_2 tracker, Function0 onAllowed, Function0 onDenied) {
        this.request = request;
        this.navigator = navigator;
        this.analytics = analytics;
        this.tracker = tracker;
        this.onAllowed = onAllowed;
        this.onDenied = onDenied;
    }

    @Override
    public final Object invoke() {
        SpotDetailViewModel.SpotDetailUiState specialUiState = this.request;
        if (specialUiState.hasDescription) {
            Function2 openLink = this.navigator;
            SoundCheckInput soundCheckInput = specialUiState.spot;
            URI uri = soundCheckInput.uri;
            // A spot with a description must carry a URI; a null one ends the tap with
            // IllegalArgumentException before the navigator is called.
            if (uri == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            SoundCheckInput.SoundCheckLink link = soundCheckInput.link;
            openLink.invoke(uri, link);
        } else {
            ContentTracker.DefaultImpls.trackEvent(this.analytics, AnalyticsEventType.USER_SPECIAL_CONTENT_TAP, null, 6);
            y5.e_2 permissionState = this.tracker;
            // The status is read once and tested by j_2.e first, then by j_2.d; if neither accepts
            // it, permissionState.a() is called instead of either callback.
            y5.g_2 status = permissionState.b();
            if (y5.j_2.e(status)) {
                this.onAllowed.a();
            } else if (y5.j_2.d(status)) {
                this.onDenied.a();
            } else {
                permissionState.a();
            }
        }
        return Unit.a;
    }
}
