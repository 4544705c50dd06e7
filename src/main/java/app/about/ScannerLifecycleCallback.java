/*
 * Does one of two jobs on the same MutableState of ScannerState, chosen by $$type. Type 0 pauses
 * the stored scanner view; any other type replaces the stored value with its argument.
 */
package app.about;

import android.widget.FrameLayout;

import kotlin.Unit;

import app.scanner.ScannerState;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

public final class ScannerLifecycleCallback implements Function1 {
   /**
    * 0 selects the pause branch, and every other value selects the store branch.
    */
   public final int $$type;
   public final MutableState $scannerState;

   public ScannerLifecycleCallback(int type, MutableState scannerState) {
      this.$$type = type;
      this.$scannerState = scannerState;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.$$type) {
         case 0:
            // Type 0 expects a FrameLayout argument, which is only cast and checked for null. A
            // null state makes the call do nothing.
            Intrinsics.checkNotNullParameter((FrameLayout)value, "it");
            ScannerState state = (ScannerState)this.$scannerState.getValue();
            if (state != null) {
               state.scannerView.pause();
            }
            break;
         default:
            Intrinsics.checkNotNullParameter(value, "it");
            MutableState scannerState = this.$scannerState;
            // Apart from the null check, the value is stored unchecked, so readers that cast it to
            // ScannerState rely on callers passing one.
            scannerState.setValue(value);
            break;
      }

      return Unit.INSTANCE;
   }
}
