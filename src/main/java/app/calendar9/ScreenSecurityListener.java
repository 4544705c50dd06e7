/*
 * Reacts to each destination change by first cancelling the job from the previous change. For
 * routes outside the excluded set, it then starts a coroutine that runs secureFlagReset, but only
 * when the window currently has FLAG_SECURE set. Because the job is kept in the shared ObjectRef,
 * each change cancels the one before it.
 */
package app.calendar9;

import android.view.Window;
import android.view.WindowManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class ScreenSecurityListener implements NavController.OnDestinationChangedListener {
    /**
     * Holds the Job launched by the last qualifying change; it is read and replaced on each call.
     */
    public final Ref.ObjectRef $hostScope;
    public final Window $window;
    public final CoroutineScope $scope;
    public final NavHostController $navController;

    public ScreenSecurityListener(Ref.ObjectRef jobRef, Window window, CoroutineScope appScope, NavHostController navController) {
        this.$hostScope = jobRef;
        this.$window = window;
        this.$scope = appScope;
        this.$navController = navController;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination navDestination, android.os.Bundle arguments) {
        Intrinsics.checkNotNullParameter(controller, "<unused var>");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        Ref.ObjectRef jobRef = this.$hostScope;
        // Cancel the job started for the previous destination
        Job job = (Job) jobRef.element;
        if (job != null) {
            job.cancel(null);
        }
        // An excluded route stops here after the cancel, leaving the cancelled job in the ref.
        if (!CollectionsKt.contains((Iterable) NavigationKt.getExcludedRoutes(), navDestination.getRoute())) {
            Window window = this.$window;
            // Example: a null window, or one whose flags lack FLAG_SECURE, returns without
            // starting a new job.
            if (window == null || (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
                return;
            }
            // Launched in the scope passed in, so it also ends if that scope is cancelled.
            jobRef.element = BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SecureFlagResetKt.secureFlagReset(this.$navController, window, continuation));
        }
    }
}
