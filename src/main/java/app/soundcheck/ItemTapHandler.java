package app.soundcheck;

import Ab.a_2;
import Ab.p_2;

import app.analytics.AnalyticsEventType;
import app.analytics.ContentTracker;

import app.spot.SoundCheckInput;

import java.net.URI;

import lb.B_2;

public final class ItemTapHandler implements a_2 {
    public final ContentTracker analytics;
    public final p_2 navigator;
    public final a_2 onAllowed;
    public final a_2 onDenied;
    public final SpotDetailViewModel.SpotDetailUiState request;
    public final y5.e_2 tracker;

    public ItemTapHandler(SpotDetailViewModel.SpotDetailUiState request, p_2 navigator, ContentTracker analytics, y5.e_2 tracker, a_2 onAllowed, a_2 onDenied) {
        this.request = request;
        this.navigator = navigator;
        this.analytics = analytics;
        this.tracker = tracker;
        this.onAllowed = onAllowed;
        this.onDenied = onDenied;
    }

    @Override
    public final Object a() {
        SpotDetailViewModel.SpotDetailUiState specialUiState = this.request;
        // With a description, the spot's link is opened, and no tracking or permission check
        // happens.
        if (specialUiState.hasDescription) {
            p_2 openLink = this.navigator;
            SoundCheckInput soundCheckInput = specialUiState.spot;
            URI uri = soundCheckInput.uri;
            // A spot with a description must carry a URI. A null URI fails here instead of opening
            // nothing.
            if (uri == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            SoundCheckInput.SoundCheckLink link = soundCheckInput.link;
            openLink.invoke(uri, link);
        } else {
            // The tap is tracked before the status check, so it is recorded whatever the outcome.
            ContentTracker.DefaultImpls.trackEvent(this.analytics, AnalyticsEventType.USER_SPECIAL_CONTENT_TAP, null, 6);
            y5.e_2 permissionState = this.tracker;
            y5.g_2 status = permissionState.b();
            // If status passes y5.j_2.e, onAllowed runs. If it passes y5.j_2.d, onDenied runs.
            // Otherwise the tracker's a() is called and neither callback runs.
            if (y5.j_2.e(status)) {
                this.onAllowed.a();
            } else if (y5.j_2.d(status)) {
                this.onDenied.a();
            } else {
                permissionState.a();
            }
        }
        return B_2.a;
    }
}
