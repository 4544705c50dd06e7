/*
 * Draws the top bar as a column holding a row and, beneath it, a full-width AppDivider. The row
 * shows the title text, weighted to take the leftover width, followed by the back icon. The icon's
 * click callback is a StateCallbacks built from visibleState and stored once. Colours and the
 * title style come from LocalAppColors and LocalAppTypography.
 */
package app.feed3

import A.f0_2
import E.U_2
import a0.G1_2
import a0.c4_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.callbacks.StateCallbacks
import app.components.AppDivider
import app.modifiers.appClickable
import app.style.TopBarBackground
import app.theme2.AppColors
import app.theme2.AppTypography
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import androidx.compose.runtime.MutableState
import d0.n1_2
import w0.M_2

class TopBarContent(val visibleState: MutableState<Boolean>) : Ab.p_2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as d0.j_2
        // Only when (changed and 3) equals 2, for example changed 2, does composer.s() decide the
        // branch; 0, 1 or 3 always emit the bar.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.s()) {
            composer.x()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.g
            // Column holding the bar row and the divider below it
            val columnPolicy = E.o_2.a(E.b_2.c, p0.c_2.a_2.m, composer, 0)
            val columnKey = composer.F()
            val columnLocals = composer.A()
            val columnModifier = androidx.compose.ui.c_2.c(modifier, composer)
            val nodeFactory = N0.g_2.a_2.b_5
            // If composer.v() is null, n1_2.a() runs and a NullPointerException is thrown before
            // the column starts.
            if (composer.v() == null) {
                n1_2.a()
                throw NullPointerException()
            }
            // This composer.r() pairs with the final composer.J(), and the row's r below pairs
            // with the J before the divider, so the divider lands in the column rather than the
            // row.
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            val setMeasurePolicy = N0.g_2.a_2.e
            n1_2.b(setMeasurePolicy, composer, columnPolicy)
            val setLocals = N0.g_2.a_2.d_4
            n1_2.b(setLocals, composer, columnLocals)
            val setKeyHash = N0.g_2.a_2.f
            // The key hash setter runs on the composer.l() path or when the stored value differs
            // from columnKey.
            if (composer.l() || composer.f() != columnKey) {
                Bb.m_2.i(columnKey, composer, columnKey, setKeyHash)
            }
            val setModifier = N0.g_2.a_2.c_6
            n1_2.b(setModifier, composer, columnModifier)
            // The modifiers apply from the inside out: g_2.c at 1.0f on f0_2.L(), then g_2.e with
            // 44f, then f_2.h with 18f, then TopBarBackground with M_2.a.
            val rowModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.f_2.h(
                    androidx.compose.foundation.layout.g_2.e(
                        androidx.compose.foundation.layout.g_2.c(f0_2.L(), 1.0f),
                        44f
                    ),
                    18f, 0.0f, 2
                ),
                TopBarBackground, M_2.a
            )
            val verticalAlignment = p0.c_2.a_2.k
            val rowPolicy = U_2.a(E.b_2.a, verticalAlignment, composer, 48)
            val rowKey = composer.F()
            val rowLocals = composer.A()
            val rowMaterialized = androidx.compose.ui.c_2.c(rowModifier, composer)
            if (composer.v() == null) {
                n1_2.a()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            n1_2.b(setMeasurePolicy, composer, rowPolicy)
            n1_2.b(setLocals, composer, rowLocals)
            if (composer.l() || composer.f() != rowKey) {
                Bb.m_2.i(rowKey, composer, rowKey, setKeyHash)
            }
            n1_2.b(setModifier, composer, rowMaterialized)
            if (!(1.0f > 0.0)) {
                F.a_2.a("invalid weight; must be greater than zero")
            }
            // With weight 1.0f and fill true, the title takes all the row width left after the
            // icon is measured, so the icon sits after it.
            val element = LayoutWeightElement(1.0f, true)
            val title = A6.h_2.z(2131820951, composer)
            composer.L(1280104547)
            // LocalAppColors is read three times, for the text, icon and divider colours, and each
            // read sits inside the same composer.L(1280104547) and composer.D() pair.
            val colorsLocal = LocalAppColors
            val colors = composer.M(colorsLocal) as AppColors
            composer.D()
            val textColor = colors.palette.textColor
            composer.L(-690515164)
            val typography = composer.M(LocalAppTypography) as AppTypography
            composer.D()
            c4_2.b(
                title, element, textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                typography.scale.title.style, composer, 0, 0, 65528
            )
            val backIcon = T0.c_2.a(2131231466, 0, composer)
            val iconModifier = androidx.compose.foundation.layout.g_2.m(
                androidx.compose.foundation.layout.f_2.j(modifier, 8f, 0.0f, 0.0f, 0.0f, 14),
                32f
            )
            composer.L(-1202126402)
            // The back click callback is created only when composer.f() returns d0.j_2.a_2.a, and
            // is then stored with composer.E so later runs reuse it.
            var remembered = composer.f()
            if (remembered == d0.j_2.a_2.a) {
                remembered = StateCallbacks(2, visibleState)
                composer.E(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onBackClick = remembered as Ab.a_2<lb.B_2>
            composer.D()
            val clickableModifier = appClickable(iconModifier, 0L, false, null, null, onBackClick, 31)
            composer.L(1280104547)
            val iconColors = composer.M(colorsLocal) as AppColors
            composer.D()
            G1_2.a(backIcon, "back", clickableModifier, iconColors.palette.iconColor, composer, 48, 0)
            // Closes the row, so the divider that follows is emitted into the column below it.
            composer.J()
            val dividerModifier = androidx.compose.foundation.layout.g_2.c(modifier, 1.0f)
            composer.L(1280104547)
            val dividerColors = composer.M(colorsLocal) as AppColors
            composer.D()
            // The divider uses dividerColor and a full-width modifier, and the last composer.J()
            // closes the column.
            AppDivider(0.0f, 384, 2, dividerColors.palette.dividerColor, dividerModifier, composer)
            composer.J()
        }
        return lb.B_2.a
    }
}
