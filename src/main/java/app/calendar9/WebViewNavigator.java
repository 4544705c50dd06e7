/*
 * Opens a URL from spot screens through the web view navigation logic: invoke checks its four
 * arguments, parses the URL into a Uri and delegates to navigateOrHandleBraneZaOpeningUrl with
 * navigation references bound to the stored controller.
 */
package app.calendar9;

import androidx.navigation.NavHostController;

import android.net.Uri;

import analytics.ScreenName;

import app.soundcheck.CloseActionReference;

import app.feed.NotificationSettingsFunctionRef;

import app.braneza.BraneZaNavigationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewNavigator implements Function4 {
    public final NavHostController navController;

    public WebViewNavigator(NavHostController navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String str = (String) obj;
        ScreenName screenName = (ScreenName) obj2;
        // Unboxing to a primitive boolean throws NullPointerException if the flag is null.
        boolean booleanValue = (Boolean) obj3;
        Function1 function1 = (Function1) obj4;
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(function1, "navOptionsBuilder");
        NavHostController navController = this.navController;
        NavigateByRouteAdapter openContentDetail = new NavigateByRouteAdapter(2, 1, NavigationKt.class, navController, "navigateContentDetail", "navigateContentDetail(Landroidx/navigation/NavController;Ljava/lang/String;Lcom/jaldavan/aquavast/feature/braneZaCore/BraneZaRoute;)V");
        CloseActionReference reloadFlag = new CloseActionReference(0, navController, NavigationKt.class, "navigateFavoriteIp", "navigateFavoriteIp(Landroidx/navigation/NavController;)V", 1, 3);
        NotificationSettingsFunctionRef reloadMovie = new NotificationSettingsFunctionRef(navController);
        Intrinsics.checkNotNullParameter(navController, "<this>");
        // Uri.parse does not validate, so a malformed string still reaches the navigation handler;
        // the null argument leaves that optional parameter unset.
        BraneZaNavigationKt.navigateOrHandleBraneZaOpeningUrl(navController, Uri.parse(str), openContentDetail, reloadFlag, reloadMovie, screenName, booleanValue, null, function1);
        return Unit.INSTANCE;
    }
}
