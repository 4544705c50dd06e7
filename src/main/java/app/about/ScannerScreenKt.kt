package app.about

import kotlinx.coroutines.flow.Flow

import androidx.compose.foundation.layout.FillElement

import app.feed.SectionScreen
import app.scanner.ScannerState

import d0.L_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import d0.n1_2

fun ScannerScreen(
    state: Boolean,
    offset: Float,
    onReadQrCode: suspend (String) -> Unit,
    consumeStartScan: () -> Unit,
    topResumedActivityChangedFlow: Flow,
    modifier: androidx.compose.ui.d_2,
    recomposeScope: Composer,
    changed: Int
) {
    val composer = recomposeScope.o(1265848239)
    // Record which parameters changed since the previous composition
    var longValue: Int
    // The caller's two bits for state (mask 6) are kept when either is set. Only when both are
    // zero is state compared here: 4 means it differs and 2 means it does not. The checks below
    // follow the same rule for 48, 384, 3072, 24576 and 196608.
    if (changed and 6 == 0) {
        longValue = (if (composer.c(state)) 4 else 2) or changed
    } else {
        longValue = changed
    }
    if (changed and 48 == 0) {
        longValue = longValue or if (composer.g(offset)) 32 else 16
    }
    if (changed and 384 == 0) {
        longValue = longValue or if (composer.k(onReadQrCode)) 256 else 128
    }
    if (changed and 3072 == 0) {
        longValue = longValue or if (composer.k(consumeStartScan)) 2048 else 1024
    }
    if (changed and 24576 == 0) {
        longValue = longValue or if (composer.k(topResumedActivityChangedFlow)) 16384 else 8192
    }
    if (changed and 196608 == 0) {
        longValue = longValue or if (composer.K(modifier)) 131072 else 65536
    }
    // Nothing changed: skip this composition
    if (longValue and 74899 == 74898 && composer.s()) {
        composer.x()
    } else {
        val boxComposable = E.g_2.d(p0.c_2.a_2.e, false)
        val compositionLocalMap = composer.P
        val modifier2 = composer.Q()
        val materializedModifier = androidx.compose.ui.c_2.c(modifier, composer)
        val constructor = N0.g_2.a_2.b_5
        composer.r()
        if (composer.O) {
            composer.t(constructor)
        } else {
            composer.B()
        }
        n1_2.b(N0.g_2.a_2.e, composer, boxComposable)
        n1_2.b(N0.g_2.a_2.d_4, composer, modifier2)
        val composeNodeSetter2 = N0.g_2.a_2.f
        if (composer.O || composer.f() != compositionLocalMap) {
            B1.b_2.e(compositionLocalMap, composer, compositionLocalMap, composeNodeSetter2)
        }
        n1_2.b(N0.g_2.a_2.c_6, composer, materializedModifier)
        composer.L(1776499327)
        var composable3 = composer.f()
        val composable2 = Composer.a_2.a
        // The holder is made only while the slot still holds composable2 and is reused after that,
        // so every effect and lambda below shares the same holder.
        if (composable3 === composable2) {
            composable3 = D1.b_2.I(null)
            composer.E(composable3)
        }
        val scannerStateHolder = composable3 as MutableState
        composer.U(false)
        // toInt truncates toward zero, so 10.7 becomes 10. A change smaller than one unit
        // therefore leaves offsetPx the same and does not rebuild the lambdas keyed on it.
        val offsetPx = (composer.M(O0.r0_2.h_3) as m1.c_2).Q0(offset).toInt()
        composer.L(1776508283)
        val flowChanged = composer.k(topResumedActivityChangedFlow)
        composable3 = composer.f()
        // The lambda is rebuilt whenever a different flow instance is passed, so the effect never
        // keeps using an old flow.
        if (flowChanged || composable3 === composable2) {
            composable3 = ScannerScreenStateEffect(topResumedActivityChangedFlow, scannerStateHolder, null)
            composer.E(composable3)
        }
        composer.U(false)
        L_2.d(composable3 as Function2<*, *, *>, composer, topResumedActivityChangedFlow)
        val scannerState = scannerStateHolder.value as ScannerState?
        composer.L(1776519534)
        composable3 = composer.f()
        if (composable3 === composable2) {
            composable3 = SectionScreen(2, scannerStateHolder)
            composer.E(composable3)
        }
        composer.U(false)
        p2.h_2.d(
            scannerState,
            null,
            composable3 as Function1<*, *>,
            composer,
            384
        )
        val state2 = scannerStateHolder.value as ScannerState?
        composer.L(1776525792)
        // Restart the scan effect when the callbacks or the state flag change
        val inputsChanged = (if (longValue and 896 == 256) 1 else 0) or
                (if (longValue and 14 == 4) 1 else 0) or
                (if (longValue and 7168 == 2048) 1 else 0)
        composable3 = composer.f()
        if (inputsChanged != 0 || composable3 === composable2) {
            composable3 = ContinuousScanEffect(
                scannerStateHolder,
                state,
                consumeStartScan,
                onReadQrCode,
                null
            )
            composer.E(composable3)
        }
        composer.U(false)
        L_2.e(state2, state, composable3 as Function2<*, *, *>, composer)
        val fillModifier: FillElement = androidx.compose.foundation.layout.g_2.c
        composer.L(1776537204)
        val offsetChanged = composer.h(offsetPx)
        composable3 = composer.f()
        if (offsetChanged || composable3 === composable2) {
            composable3 = FramingRectUpdater(offsetPx, scannerStateHolder)
            composer.E(composable3)
        }
        val function1 = composable3
        composable3 = A.f_2.g(composer, false, 1776568955)
        if (composable3 === composable2) {
            // This lambda is never rebuilt, so it must capture only scannerStateHolder, which
            // stays in this slot for good.
            composable3 = ScannerLifecycleCallback(0, scannerStateHolder)
            composer.E(composable3)
        }
        val function12 = composable3
        composer.U(false)
        composer.L(1776553957)
        val offsetChangedForUpdate = composer.h(offsetPx)
        composable3 = composer.f()
        if (offsetChangedForUpdate || composable3 === composable2) {
            composable3 = ScannerWrapperFactory(offsetPx, scannerStateHolder)
            composer.E(composable3)
        }
        val function13 = composable3
        composer.U(false)
        androidx.compose.ui.viewinterop.a_2.a(
            function1 as Function1<*, *>,
            fillModifier,
            function12 as Function1<*, *>,
            function13 as Function1<*, *>,
            composer,
            3120,
            4
        )
        composer.U(true)
    }
    val endRestartGroup = composer.W()
    if (endRestartGroup != null) {
        // The restart gets the caller's changed, not longValue, so a restart compares every
        // parameter again.
        endRestartGroup.d = ScannerScreenRecompose(
            state,
            offset,
            onReadQrCode,
            consumeStartScan,
            topResumedActivityChangedFlow,
            modifier,
            changed
        )
    }
}
