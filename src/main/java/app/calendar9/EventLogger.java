/*
 * Callback that works on the navigation controller in one of two ways, chosen by kind at
 * construction. With a KeyedNavResult it heads for the main route; with a SectionItem it opens a
 * web view. The argument's type must match kind, because invoke casts it without checking.
 */
package app.calendar9;

import app.content.ActionHandler;
import app.contentdetail.MovieInformationPanelHandler;
import app.feed.UnitActionRef;
import app.nav.result.KeyedNavResult;
import navigation.SectionItem;
import app.webviewcore.WebViewNavigation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavHostController;

public final class EventLogger implements Function1 {
    /**
     * Selects the branch in invoke and stays fixed for the life of the object.
     */
    public final int kind;
    public final NavHostController $navController;

    public EventLogger(NavHostController navController, int i) {
        this.kind = i;
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind 0 navigates to the main route, any other kind opens a web view request
        switch (kind) {
            case 0:
                KeyedNavResult prevRoute = (KeyedNavResult) obj;
                Intrinsics.checkNotNullParameter(prevRoute, "prevRoute");
                // Carries prevRoute into the main_route call below, the only place it is used.
                ActionHandler actionHandler = new ActionHandler(4, prevRoute);
                NavHostController navController = this.$navController;
                navController.a("main_route", actionHandler);
                return Unit.INSTANCE;
            default:
                SectionItem request = (SectionItem) obj;
                // A null request fails here, before any reference is built.
                Intrinsics.checkNotNullParameter(request, "request");
                NavHostController navController2 = this.$navController;
                // Three function references, each bound to this controller, let the web view go on
                // to content detail, favorite IP or notification settings.
                NavigateByStringAdapter navigationUiConfig = new NavigateByStringAdapter(2, navController2, NavigationKt.class, "navigateContentDetail", "navigateContentDetail(Landroidx/navigation/NavController;Ljava/lang/String;Lcom/jaldavan/aquavast/feature/braneZaCore/BraneZaRoute;)V", 1, 0);
                UnitActionRef navigationUiConfig2 = new UnitActionRef(0, navController2, NavigationKt.class, "navigateFavoriteIp", "navigateFavoriteIp(Landroidx/navigation/NavController;)V", 1, 4);
                MovieInformationPanelHandler navigationUiConfig3 = new MovieInformationPanelHandler(0, navController2, NavigationKt.class, "navigateNotificationSettings", "navigateNotificationSettings(Landroidx/navigation/NavController;)V", 1, 1);
                String str = request.source;
                // The request's url, title, query and source are passed through unchanged.
                WebViewNavigation.open(navController2, request.url, navigationUiConfig, navigationUiConfig2, navigationUiConfig3, request.title, request.query, str, null, 128);
                return Unit.INSTANCE;
        }
    }
}
