package app.ui.components;

import app.bootstrap.SelectorScreenKt;
import app.calendar4.ContentDetailFunctionAdapter;
import app.calendar4.ReducerFunctionAdapter;
import app.calendar9.NavigateContentDetailFunction;
import app.calendar9.NavigationKt;
import app.list.RequestLambda;
import app.webview.WebViewNavigation;
import navigation.SectionItem;

/**
 * switchIndex picks the behaviour: 0 and 1 render composables, and every other index navigates for
 * a SectionItem, with target used as the nav controller.
 */
public final class NavigationLambda implements Ab.p_2 {
    public final int switchIndex;
    public final Object target;

    /**
     * The first argument is ignored.
     */
    public NavigationLambda(int ignored, int switchIndex, Object target) {
        this.switchIndex = switchIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (switchIndex) {
            case 1:
                d0.j_2 composer = (d0.j_2) arg1;
                ((Integer) arg2).getClass();
                int changed = A6.g_2.K(1);
                Ab.a_2 callback = (Ab.a_2) target;
                SelectorScreenKt.renderRoute(callback, composer, changed);
                return lb.B_2.a;

            // Reached for every index other than 0 and 1, including the 2 set by the
            // single-argument constructor. section is only passed to the error handler.
            default:
                SectionItem item = (SectionItem) arg1;
                String section = (String) arg2;
                Bb.n_2.e(item, "request");
                L3.E_2 nav = (L3.E_2) target;

                // These are three references bound to nav. Each names a NavigationKt function by
                // its name and JVM signature string, and those strings describe the functions they
                // point at.
                NavigateContentDetailFunction detailPresenter = new NavigateContentDetailFunction(
                        2,
                        1,
                        NavigationKt.class,
                        nav,
                        "navigateContentDetail",
                        "navigateContentDetail(Landroidx/navigation/NavController;Ljava/lang/String;Lcom/jaldavan/aquavast/feature/braneZaCore/BraneZaRoute;)V"
                );
                ContentDetailFunctionAdapter detailAdapter = new ContentDetailFunctionAdapter(
                        0,
                        nav,
                        NavigationKt.class,
                        "navigateFavoriteIp",
                        "navigateFavoriteIp(Landroidx/navigation/NavController;)V",
                        1,
                        6
                );
                ReducerFunctionAdapter notificationAdapter = new ReducerFunctionAdapter(
                        0,
                        nav,
                        NavigationKt.class,
                        "navigateNotificationSettings",
                        "navigateNotificationSettings(Landroidx/navigation/NavController;)V",
                        1,
                        3
                );

                // Built from the same item and section as the navigation call. It is passed last
                // to navigateOrHandleOpeningUrl.
                RequestLambda errorHandler = new RequestLambda(2, item, section);
                WebViewNavigation.navigateOrHandleOpeningUrl(
                        nav,
                        item.url,
                        detailPresenter,
                        detailAdapter,
                        notificationAdapter,
                        item.title,
                        item.isExternal,
                        item.source,
                        errorHandler
                );
                return lb.B_2.a;

            case 0:
                d0.j_2 composer2 = (d0.j_2) arg1;
                ((Integer) arg2).getClass();
                int changed2 = A6.g_2.K(1);
                androidx.compose.ui.d_2 layoutModifier = (androidx.compose.ui.d_2) target;
                BoxComponents.FillBox(layoutModifier, composer2, changed2);
                return lb.B_2.a;
        }
    }

    /**
     * The single-argument form sets index 2, which takes the default navigation branch.
     */
    public NavigationLambda(L3.E_2 navController) {
        this.switchIndex = 2;
        this.target = navController;
    }
}
