/*
 * Reapplies scanner settings to an existing layout. It reads the ScannerState that
 * BarcodeViewFactory published, resets the barcode view's square framing rectangle to the captured
 * size, requests layout, and switches the camera to continuous focus.
 */
package app.about;

import android.widget.FrameLayout;

import com.journeyapps.barcodescanner.Size;

import kotlin.Unit;

import app.scanner.ScannerState;

import com.journeyapps.barcodescanner.camera.CameraSettings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.BarcodeView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

public final class FramingRectUpdater implements Function1 {
   public final int $framingRectSize;
   public final MutableState<ScannerState> $scannerState;

   public FramingRectUpdater(int framingRectSize, MutableState<ScannerState> scannerState) {
      this.$scannerState = scannerState;
      this.$framingRectSize = framingRectSize;
   }

   @Override
   public final Object invoke(Object layoutArg) {
      FrameLayout layout = (FrameLayout)layoutArg;
      Intrinsics.checkNotNullParameter(layout, "it");
      ScannerState state = this.$scannerState.getValue();
      // Until the factory has stored a state the value is null and the call changes nothing; the
      // layout argument is only null-checked.
      if (state != null) {
         DecoratedBarcodeView scanner = state.scannerView;
         BarcodeView barcodeView = scanner.getBarcodeView();
         int size = this.$framingRectSize;
         barcodeView.setFramingRectSize(new Size(size, size));
         scanner.getBarcodeView().requestLayout();
         CameraSettings cameraSettings = scanner.getCameraSettings();
         // Camera settings can be absent, in which case the focus mode is left as it is.
         if (cameraSettings != null) {
            cameraSettings.setFocusMode(CameraSettings.FocusMode.CONTINUOUS);
         }
      }

      return Unit.INSTANCE;
   }
}
