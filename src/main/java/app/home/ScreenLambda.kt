// Ids 2 and 5 are library lambdas merged into this class: they build navigation's and the
// calendar library's own internal types.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.home

import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import app.feed.NavigationRules
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.compose.VisibleItemState
import com.kizitonwose.calendar.core.OutDateStyle
import java.time.DayOfWeek
import java.time.YearMonth

/** 화면 구성에서 쓰는 여러 람다를 [id]로 구분해 하나로 묶은 클래스. */
class ScreenLambda(private val id: Int) : (Any?) -> Any? {
    /**
     * Ids 0 to 13 each pick one branch. Any other id, negative ones included, falls to the last
     * branch, which expects a NavOptionsBuilder. Transition ids return a fresh animation spec on
     * each call.
     */
    override fun invoke(arg: Any?): Any? {
        return when (id) {
            // Home's exit (nav/NavHostLambda): the covered screen fades out.
            0 -> fadeOut()
            // Id 1 ignores its argument and acts as a no-op callback.
            1 -> Unit
            2 -> NavControllerViewModel()
            // Ids 3 and 4 chain together: an entry gives its destination, and a destination gives
            // its nullable route.
            3 -> (arg as NavBackStackEntry).destination
            4 -> (arg as NavDestination).route
            5 -> {
                val list = arg as List<*>
                val startMonth = list[0] as YearMonth
                val endMonth = list[1] as YearMonth
                val visibleMonth = list[2] as YearMonth
                val firstDayOfWeek = list[3] as DayOfWeek
                val outDateStyle = list[4] as OutDateStyle
                val firstVisibleIndex = list[5] as Int
                val firstVisibleOffset = list[6] as Int
                val visibleItem = VisibleItemState(firstVisibleIndex, firstVisibleOffset)
                // The saved list stores visibleMonth before firstDayOfWeek, while the constructor
                // takes firstDayOfWeek first. The reordering here has to stay matched to whatever
                // writes the seven-element list.
                CalendarState(startMonth, endMonth, firstDayOfWeek, visibleMonth, outDateStyle, visibleItem)
            }
            // Ids 6 and 12 build the same exit slide, and ids 7, 8, 10 and 11 the same entry
            // slide. Each takes its offset from a new NavigationRules(12).
            6 -> slideOutHorizontally(targetOffsetX = NavigationRules(12) as (Int) -> Int)
            7 -> slideInHorizontally(initialOffsetX = NavigationRules(12) as (Int) -> Int)
            8 -> slideInHorizontally(initialOffsetX = NavigationRules(12) as (Int) -> Int)
            // The entering screen starts at 90% of its size and grows to full size, so a 1000 px
            // wide screen starts at 900 px.
            9 -> scaleIn(initialScale = 0.9f)
            10 -> slideInHorizontally(initialOffsetX = NavigationRules(12) as (Int) -> Int)
            11 -> slideInHorizontally(initialOffsetX = NavigationRules(12) as (Int) -> Int)
            12 -> slideOutHorizontally(targetOffsetX = NavigationRules(12) as (Int) -> Int)
            13 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = NavType.StringType
                // This declares a non-nullable String argument.
                builder.nullable = false
                Unit
            }
            else -> {
                val options = arg as NavOptionsBuilder
                // Navigating to the destination already on top reuses that entry instead of
                // stacking a second copy.
                options.launchSingleTop = true
                Unit
            }
        }
    }
}
