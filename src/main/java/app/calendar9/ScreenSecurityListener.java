package app.calendar9;

import android.view.Window;
import android.view.WindowManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import androidx.navigation.NavHostController;

/**
 * Runs on every destination change. jobRef holds at most one job, and the previous one is
 * cancelled before any replacement is stored.
 */
public final class ScreenSecurityListener implements L3.u_2.b_2 {
    public final Ref.ObjectRef $hostScope;
    public final Window $window;
    public final Sb.d_2 $scope;
    public final NavHostController $navController;

    public ScreenSecurityListener(Ref.ObjectRef jobRef, Window window, Sb.d_2 appScope, NavHostController navController) {
        this.$hostScope = jobRef;
        this.$window = window;
        this.$scope = appScope;
        this.$navController = navController;
    }

    @Override
    public final void a(L3.u_2 controller, L3.z_2 navDestination) {
        Intrinsics.checkNotNullParameter(controller, "<unused var>");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        Ref.ObjectRef jobRef = this.$hostScope;
        // Cancel the job started for the previous destination
        Mb.l0_2 job = (Mb.l0_2) jobRef.element;
        if (job != null) {
            job.g(null);
        }
        // Excluded routes get no new job, so nothing stays running for them after the cancel
        // above.
        if (!CollectionsKt.contains((Iterable) NavigationKt.excludedRoutes, navDestination.h.e)) {
            Window window = this.$window;
            // With no window, or with FLAG_SECURE clear, nothing new starts. jobRef keeps the
            // already cancelled job.
            if (window == null || (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
                return;
            }
            jobRef.element = y2.b_2.n(this.$scope, null, null, new SecureFlagReset(this.$navController, window, null), 3);
        }
    }
}
