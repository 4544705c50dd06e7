/*
 * Handles a click on a bottom bar item. Tapping the item already held in selectedItem passes it to
 * onReselect. Tapping any other item navigates the controller to that item's route, with a
 * ViewLambda wrapping the TopNavigationController. This class reads selectedItem but never writes
 * it.
 */
package nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import app.nav.BottomBarItem;
import app.nav.TopNavigationController;
import app.ui.ViewLambda;
import kotlin.jvm.internal.Intrinsics;

public final class BottomBarItemClick implements Function1 {
    public final Function1 onReselect;
    public final TopNavigationController navController;
    public final MutableState selectedItem;

    public BottomBarItemClick(Function1 onReselect, TopNavigationController navController, MutableState selectedItem) {
        this.onReselect = onReselect;
        this.navController = navController;
        this.selectedItem = selectedItem;
    }

    @Override
    public final Object invoke(Object bottomBarItem) {
        Intrinsics.checkNotNullParameter((BottomBarItem) bottomBarItem, "bottomBarItem");
        // Items are matched by identity (==), not by equals.
        if ((BottomBarItem) this.selectedItem.getValue() == ((BottomBarItem) bottomBarItem)) {
            onReselect.invoke(bottomBarItem);
        } else {
            String route = ((BottomBarItem) bottomBarItem).getRoute();
            // The getClass() call only forces a NullPointerException when navController is null,
            // before the route is used.
            this.navController.getClass();
            Intrinsics.checkNotNullParameter(route, "route");
            ViewLambda viewLambda = new ViewLambda(7, navController);
            navController.getNavController().navigate(route, viewLambda);
        }
        return Unit.INSTANCE;
    }
}
