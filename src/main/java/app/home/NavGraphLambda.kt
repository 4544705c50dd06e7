/*
 * NavGraphLambda is a single function type whose behavior depends on the id it was built with.
 * Each call casts the argument to what that id expects and returns a value, or Unit after changing
 * a builder. Ids 0, 16 and 17 set up navigation arguments. Id 1 builds a PlayerView. Id 2 rebuilds
 * panel state from a two-element list. Id 11 registers five named elements. Id 19 wraps a Float.
 * An argument of the wrong type throws ClassCastException.
 */
package app.home

import androidx.navigation.NavType
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import android.content.Context
import androidx.media3.ui.PlayerView
import androidx.navigation.compose.ComposeNavigator
import app.calendar7.OverscrollOffsetHolder
import app.common.PrimitiveDescriptorLambda
import app.core.ArrayDescriptorLambda
import app.feed.ObjectDescriptorLambda
import app.feed.SlideOffsetLambda
import app.home.model.VisibleContentPanelState
import app.navtypes.RouteArgType
import app.ui.components.NullDescriptorLambda
import app.transition.J_2
import app.transition.Z_2
import w0.A_2

/** 내비게이션 그래프에서 쓰는 여러 람다를 [id]로 구분해 하나로 묶은 클래스. */
class NavGraphLambda(private val id: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // This is read on every call, even by ids that never use it.
        val argumentType = NavType.j
        return when (id) {
            0 -> {
                val builder = arg as NavArgumentBuilder
                // Id 0 applies the type and then the two further builder steps. Id 16 applies only
                // the type.
                builder.b(argumentType)
                builder.a.b = true
                builder.a(null)
                Unit
            }
            1 -> {
                val context = arg as Context
                val view = PlayerView(context, null)
                // With the controller off, the view shows no playback controls. Shutter colour 0
                // is fully transparent ARGB, so nothing opaque covers the area before the first
                // frame.
                view.useController = false
                view.setShutterBackgroundColor(0)
                view
            }
            2 -> {
                val list = arg as List<*>
                // The list must hold the panel at index 0 and the item list at index 1.
                val panel = list[0] as VisibleContentPanelState.Panel
                @Suppress("UNCHECKED_CAST")
                val items = (list[1] as List<VisibleContentPanelState.ContentItem>).toSet()
                VisibleContentPanelState(panel, items)
            }
            // Id 3 returns its argument unchanged.
            3 -> arg
            4 -> J_2.i(SlideOffsetLambda(12))
            5 -> {
                // Any cast in this chain that meets a different type throws before the loop
                // starts. Otherwise this id always ends by returning null.
                val destination = ((arg as u.i_2).c() as NavBackStackEntry).h as ComposeNavigator.Destination
                NavDestination.k
                // 계층을 순회만 하고 결과는 쓰지 않는다.
                for (entry in NavDestination.a_2.b(destination)) {
                    if (entry is ComposeNavigator.Destination) {
                        continue
                    }
                    if (entry is M3.d_2.a_2) {
                        continue
                    }
                }
                null
            }
            6 -> Q1.a_2(1, true)
            7 -> Z_2.a
            8 -> J_2.h(SlideOffsetLambda(12))
            9 -> J_2.f(SlideOffsetLambda(12))
            10 -> J_2.e()
            11 -> {
                val builder = arg as ac.a_2
                // The five names are registered in this fixed order, each with its own lambda
                // wrapper.
                ac.a_2.a(builder, "JsonPrimitive", dc.l_2(PrimitiveDescriptorLambda(2)))
                ac.a_2.a(builder, "JsonNull", dc.l_2(NullDescriptorLambda(5)))
                ac.a_2.a(builder, "JsonLiteral", dc.l_2(D4.g_2(7)))
                ac.a_2.a(builder, "JsonObject", dc.l_2(ObjectDescriptorLambda(6)))
                ac.a_2.a(builder, "JsonArray", dc.l_2(ArrayDescriptorLambda(2)))
                Unit
            }
            12 -> {
                val layer = arg as A_2
                layer.l0(1)
                Unit
            }
            13 -> J_2.f(SlideOffsetLambda(12))
            14 -> J_2.e()
            15 -> J_2.h(SlideOffsetLambda(12))
            16 -> {
                val builder = arg as NavArgumentBuilder
                builder.b(argumentType)
                Unit
            }
            17 -> {
                val builder = arg as NavArgumentBuilder
                // Unlike ids 0 and 16, this uses RouteArgType.navType instead of argumentType.
                builder.b(RouteArgType.navType)
                builder.a.b = true
                Unit
            }
            18 -> J_2.e()
            // The argument must be a boxed Float. An Int or Double would throw here.
            19 -> OverscrollOffsetHolder(arg as Float)
            else -> J_2.h(SlideOffsetLambda(12))
        }
    }
}
