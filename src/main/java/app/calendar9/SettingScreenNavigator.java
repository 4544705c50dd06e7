package app.calendar9;

import androidx.navigation.NavHostController;

/**
 * Index 0 picks the calendar notice web view route and anything else picks home_setting_top. Both
 * must match routes in AppNavGraph.
 */
public final class SettingScreenNavigator implements Ab.a_2 {

    public final NavHostController navController;

    public final int index;

    public SettingScreenNavigator(NavHostController navController, int index) {
        this.index = index;
        this.navController = navController;
    }

    @Override
    public final Object a() {
        switch (this.index) {
            case 0:
                L3.u_2.b(this.navController, "token_required_web_view_feedback_user_calendar_notice");
                return lb.B_2.a;
            default:
                L3.u_2.b(this.navController, "home_setting_top");
                return lb.B_2.a;
        }
    }
}
