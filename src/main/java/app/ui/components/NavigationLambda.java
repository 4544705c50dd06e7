/*
 * Two-argument function object with three behaviours chosen by switchIndex: index 0 draws
 * BoxComponents.FillBox from a captured modifier, index 1 draws SelectorScreenKt.SelectorScreen
 * with a captured callback, and any other index turns a SectionItem into a call to
 * BraneZaNavigationKt.navigateOrHandleBraneZaOpeningUrl on a captured NavHostController. The
 * captured target must match the chosen index.
 */
package app.ui.components;

import android.net.Uri;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import app.bootstrap.SelectorScreenKt;
import app.braneza.BraneZaNavigationKt;
import app.calendar9.NavigateByRouteAdapter;
import app.calendar9.NavigationKt;
import app.feed.EventHandler;
import app.feed.NotificationSettingsFunctionRef;
import app.soundcheck.CloseActionReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import navigation.SectionItem;

public final class NavigationLambda implements kotlin.jvm.functions.Function2 {
    public final int switchIndex;
    public final Object target;

    /**
     * The first int is ignored.
     */
    public NavigationLambda(int ignored, int switchIndex, Object target) {
        this.switchIndex = switchIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (switchIndex) {
            case 1:
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // The incoming Integer is only null-checked; the flags are always
                // updateChangedFlags(1).
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 callback = (Function0) target;
                // The licence screen.
                SelectorScreenKt.SelectorScreen(callback, composer, changed);
                return Unit.INSTANCE;

            // Reached for every index other than 0 and 1, including the 2 set by the
            // single-argument constructor. section (the asking route) is not used by the navigation.
            default:
                SectionItem item = (SectionItem) arg1;
                String section = (String) arg2;
                Intrinsics.checkNotNullParameter(item, "request");
                NavHostController nav = (NavHostController) target;

                // The three adapters are rebuilt on every call and each is bound to nav, so they
                // always act on the controller this object captured.
                NavigateByRouteAdapter detailPresenter = new NavigateByRouteAdapter(
                        2,
                        1,
                        NavigationKt.class,
                        nav,
                        "navigateContentDetail",
                        "navigateContentDetail(Landroidx/navigation/NavController;Ljava/lang/String;Lcom/jaldavan/aquavast/feature/braneZaCore/BraneZaRoute;)V"
                );
                CloseActionReference detailAdapter = new CloseActionReference(
                        0,
                        nav,
                        NavigationKt.class,
                        "navigateFavoriteIp",
                        "navigateFavoriteIp(Landroidx/navigation/NavController;)V",
                        1,
                        6
                );
                // navigateNotificationSettings bound to nav (the graph's reference of that name).
                NotificationSettingsFunctionRef notificationAdapter = new NotificationSettingsFunctionRef(nav);

                // The navigation options, built from the same item: it leaves the asking web view
                // when the item says so. It is passed last to navigateOrHandleBraneZaOpeningUrl.
                EventHandler errorHandler = new EventHandler(2, item);
                // The URL from item is parsed into a Uri here; the screen name, fullscreen flag
                // and cookie token come from the same item and are passed as they are.
                BraneZaNavigationKt.navigateOrHandleBraneZaOpeningUrl(
                        nav,
                        Uri.parse(item.getUrl()),
                        detailPresenter,
                        detailAdapter,
                        notificationAdapter,
                        item.getScreenName(),
                        item.isFullscreen(),
                        item.getCookieToken(),
                        errorHandler
                );
                return Unit.INSTANCE;

            case 0:
                Composer composer2 = (Composer) arg1;
                ((Integer) arg2).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                Modifier layoutModifier = (Modifier) target;
                BoxComponents.FillBox(layoutModifier, composer2, changed2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes index 2, which selects the SectionItem branch, so the target is the NavHostController
     * that branch casts.
     */
    public NavigationLambda(NavHostController navController) {
        this.switchIndex = 2;
        this.target = navController;
    }
}
