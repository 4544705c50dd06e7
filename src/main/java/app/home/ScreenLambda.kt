package app.home

import app.feed.SlideOffsetLambda
import com.kizitonwose.calendar.core.OutDateStyle
import java.time.DayOfWeek
import java.time.YearMonth

/** 화면 구성에서 쓰는 여러 람다를 [id]로 구분해 하나로 묶은 클래스. */
class ScreenLambda(private val id: Int) : (Any?) -> Any? {
    /**
     * Ids 0–13 are listed. Any other id treats arg as L3.H_2.
     */
    override fun invoke(arg: Any?): Any? {
        return when (id) {
            0 -> app.transition.J_2.c(null, 1)
            1 -> Unit
            2 -> L3.v_2()
            3 -> (arg as L3.p_2).l
            4 -> (arg as L3.z_2).h.d
            5 -> {
                // Seven elements are expected in this order: start, end and visible month, first
                // day of week, out-date style, first visible index, then its offset.
                val list = arg as List<*>
                val startMonth = list[0] as YearMonth
                val endMonth = list[1] as YearMonth
                val visibleMonth = list[2] as YearMonth
                val firstDayOfWeek = list[3] as DayOfWeek
                val outDateStyle = list[4] as OutDateStyle
                val firstVisibleIndex = list[5] as Int
                val firstVisibleOffset = list[6] as Int
                val visibleItem = W7.v_2(firstVisibleIndex, firstVisibleOffset)
                // The visible month goes after firstDayOfWeek here, not in list order.
                W7.o_2(startMonth, endMonth, firstDayOfWeek, visibleMonth, outDateStyle, visibleItem)
            }
            6 -> app.transition.J_2.h(SlideOffsetLambda(12))
            7 -> app.transition.J_2.f(SlideOffsetLambda(12))
            8 -> app.transition.J_2.f(SlideOffsetLambda(12))
            9 -> app.transition.J_2.d(null, 0.9f, 5)
            10 -> app.transition.J_2.f(SlideOffsetLambda(12))
            11 -> app.transition.J_2.f(SlideOffsetLambda(12))
            12 -> app.transition.J_2.h(SlideOffsetLambda(12))
            13 -> {
                val builder = arg as L3.o_2
                builder.b(L3.I_2.j)
                // Unlike NavGraphLambda id 0, this sets builder.a.b to false.
                builder.a.b = false
                Unit
            }
            else -> {
                // Every id above 13 lands here, so a wrong id fails on this cast unless arg is
                // L3.H_2.
                val options = arg as L3.H_2
                options.b = true
                Unit
            }
        }
    }
}
