/*
 * Zero-argument action that navigates by a literal route chosen by index: 0 opens the calendar
 * notice web view, any other value opens the home settings top screen.
 */
package app.calendar9;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingScreenNavigator implements Function0 {

    public final NavHostController navController;

    public final int index;

    public SettingScreenNavigator(NavHostController navController, int index) {
        this.index = index;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Only 0 has its own case; every other index, negative or not, falls to the default
        // branch.
        switch (this.index) {
            case 0:
                this.navController.navigate("token_required_web_view_feedback_user_calendar_notice");
                return Unit.INSTANCE;
            default:
                this.navController.navigate("home_setting_top");
                return Unit.INSTANCE;
        }
    }
}
