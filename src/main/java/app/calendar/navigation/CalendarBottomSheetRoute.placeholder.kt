// PLACEHOLDER on the base/cycle branch only, never on main: stands for
// app.calendar.navigation.CalendarBottomSheetRoute until its part's real file compiles; that part
// deletes this file in the same commit.
package app.calendar.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

class CalendarBottomSheetRoute(a1: Any?, a2: Any?, a3: Any?, a4: Any?, a5: Any?) :
    Function4<ColumnScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: ColumnScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {}
}
