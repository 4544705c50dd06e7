/*
 * Builds the QR scanner view. It inflates qr_scanner_layout, finds the DecoratedBarcodeView inside
 * it, limits decoding to QR codes, and sets a square framing rectangle of the captured size. It
 * then stores a ScannerState wrapping the root FrameLayout and the scanner into the shared
 * MutableState, and returns the root. FramingRectUpdater and ScannerLifecycleCallback read that
 * state later, so they do nothing until this has run.
 */
package app.about;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.Size;

import app.scanner.ScannerState;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.BarcodeView;

import com.google.zxing.BarcodeFormat;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;


import java.util.Collections;
import java.util.List;
import com.jaldavan.aquavast.R;

public final class BarcodeViewFactory implements Function1 {
   /**
    * Side length used for both the width and the height of the framing rectangle; for example, 600
    * gives Size(600, 600).
    */
   public final int $framingRectSize;
   public final MutableState<ScannerState> $scannerState;

   public BarcodeViewFactory(int framingRectSize, MutableState<ScannerState> scannerState) {
      this.$framingRectSize = framingRectSize;
      this.$scannerState = scannerState;
   }

   @Override
   public final Object invoke(Object contextArg) {
      Context context = (Context)contextArg;
      Intrinsics.checkNotNullParameter(context, "ctx");
      LayoutInflater inflater = LayoutInflater.from(context);
      View found = null;
      // Inflated with no parent and attachToRoot false, so the root comes back detached and the
      // caller decides where it goes.
      View root = inflater.inflate(R.layout.qr_scanner_layout, (ViewGroup)null, false);
      // Search each child of the inflated root for the scanner view
      if (root instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)root;
         int childCount = group.getChildCount();

         // Only the root's children are searched, each through its own subtree with findViewById.
         // The root itself is never tested, and the first match ends the loop.
         for(int index = 0; index < childCount; ++index) {
            View child = group.getChildAt(index).findViewById(R.id.qr_scanner_view);
            if (child != null) {
               found = child;
               break;
            }
         }
      }

      DecoratedBarcodeView scanner = (DecoratedBarcodeView)found;
      if (scanner == null) {
         // Fails with the resource name of the missing id instead of leaving a bare null to fail
         // later at first use.
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.qr_scanner_view)));
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      FrameLayout layout = (FrameLayout)root;
      ScannerState state = new ScannerState(layout, scanner);
      List<BarcodeFormat> formats = Collections.singletonList(BarcodeFormat.QR_CODE);
      DefaultDecoderFactory decoderFactory = new DefaultDecoderFactory(formats);
      scanner.setDecoderFactory(decoderFactory);
      BarcodeView barcodeView = scanner.getBarcodeView();
      int size = this.$framingRectSize;
      barcodeView.setFramingRectSize(new Size(size, size));
      // Requests layout so the new framing size is applied to the barcode view.
      scanner.getBarcodeView().requestLayout();
      MutableState<ScannerState> scannerState = this.$scannerState;
      // Publishing the state here makes the scanner reachable by the other callbacks that share
      // this MutableState.
      scannerState.setValue(state);
      return layout;
   }
}
