/*
 * Decodes one symbol from the z7.b_2 that image.d() returns. It finds the box around all set bits
 * and samples 33 rows of 30 modules inside it. It packs the samples into 144 six-bit codewords and
 * runs decoder.d over the start of the array and then over the secondary block sized by the mode
 * in codeword 0. Finally it turns the kept datawords into text. Modes 2 and 3 put postcode,
 * country and service fields before the text, modes 4 and 5 give the text alone, and any other
 * mode throws.
 */
package app.barcode.maxicode;

import A6.e_2;

import N0.x_2;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.EnumMap;

import t7.b_2;
import t7.i_2;
import t7.k;
import t7.m_2;
import com.google.zxing.ResultMetadataType;
import t7.o_2;

public final class MaxiCodeReader implements k {
   /**
    * Shared empty array given to the result, so no point locations are reported.
    */
   public static final o_2[] NO_POINTS = new o_2[0];
   public final e_2 decoder = new e_2(1, false);

   @Override
   public final m_2 a(x_2 image, EnumMap hints) throws b_2, t7.e_2, i_2 {
      z7.b_2 matrix = image.d();
      // Bounding box of all set pixels
      int left = matrix.g;
      int height = matrix.h;
      // right and bottom start at -1 and top at height, so they move only once a set bit is seen.
      // With no set bit, right stays below left and no box is made.
      int right = -1;
      int bottom = -1;
      int top = height;
      for (int y = 0; y < height; y++) {
         int x32 = 0;
         while (true) {
            int rowSize = matrix.i;
            if (x32 >= rowSize) {
               break;
            }
            int bits = matrix.j[rowSize * y + x32];
            if (bits != 0) {
               if (y < top) {
                  top = y;
               }
               if (y > bottom) {
                  bottom = y;
               }
               int base = x32 << 5;
               // The lowest-bit scan runs only when this word starts left of the current edge. It
               // ends because bits is nonzero. Example: bits 8 in word 1 gives base 32; shifts by
               // 31, 30 and 29 give 0 and the shift by 28 does not, so the edge is 35.
               if (base < left) {
                  int bit;
                  for (bit = 0; bits << 31 - bit == 0; bit++) {}
                  int edge = base + bit;
                  if (edge < left) {
                     left = edge;
                  }
               }
               // Mirror of the left scan: the unsigned shift walks down from bit 31, so bits 8 in
               // word 1 also stops at bit 3 and gives right edge 35.
               if (base + 31 > right) {
                  int bit;
                  for (bit = 31; bits >>> bit == 0; bit--) {}
                  int edge = base + bit;
                  if (edge > right) {
                     right = edge;
                  }
               }
            }
            x32++;
         }
      }

      int[] rect;
      if (right >= left && bottom >= top) {
         rect = new int[]{left, top, right - left + 1, bottom - top + 1};
      } else {
         rect = null;
      }

      if (rect == null) {
         throw i_2.i;
      }
      int rectLeft = rect[0];
      int rectTop = rect[1];
      int rectWidth = rect[2];
      int rectHeight = rect[3];

      // Sample the 30x33 module grid; odd rows are shifted by half a module
      int[] rows = new int[33];
      for (int y = 0; y < 33; y++) {
         // Each sample sits mid-band: with rectHeight 330, row 0 samples rectTop + 165/33 =
         // rectTop + 5 and row 1 samples rectTop + 495/33 = rectTop + 15.
         int sampleY = (rectHeight / 2 + y * rectHeight) / 33 + rectTop;
         for (int x = 0; x < 30; x++) {
            int offsetX = rectWidth / 2 + x * rectWidth;
            // With rectWidth 300, column 0 samples rectLeft + 5 on even rows and rectLeft + 300/30
            // = rectLeft + 10 on odd rows. Since x stays below 30, x / 32 is 0 and row y keeps its
            // bits in rows[y].
            if (matrix.b(((y & 1) * rectWidth / 2 + offsetX) / 30 + rectLeft, sampleY)) {
               rows[x / 32 + y] |= 1 << (x & 0x1f);
            }
         }
      }

      // Map each sampled module to its codeword bit
      byte[] codewords = new byte[144];
      for (int y = 0; y < 33; y++) {
         int[] bitRow = G7.a_2.a[y];
         for (int x = 0; x < 30; x++) {
            int bitIndex = bitRow[x];
            if (bitIndex >= 0 && (rows[x / 32 + y] >>> (x & 0x1f) & 1) != 0) {
               int index = bitIndex / 6;
               byte current = codewords[index];
               // Six bits fill each codeword, first bit highest. Cells with a negative entry are
               // skipped. Example: bitIndex 13 sets bit 5 - 1 = 4 of codeword 2, adding 16.
               codewords[index] = (byte) ((byte) (1 << 5 - bitIndex % 6) | current);
            }
         }
      }

      // Error-correct the primary message, then the secondary message according to the mode
      decoder.d(codewords, 0, 10, 10, 0);
      int mode = codewords[0] & 0xf;
      byte[] datawords;
      // Both splits cover the 124 codewords from index 20: 84 + 40 for modes 2 to 4, 68 + 56 for
      // mode 5. The two calls of a pair differ only in the last argument.
      if (mode != 2 && mode != 3 && mode != 4) {
         if (mode != 5) {
            throw t7.e_2.a();
         }
         decoder.d(codewords, 20, 68, 56, 1);
         decoder.d(codewords, 20, 68, 56, 2);
         datawords = new byte[78];
      } else {
         decoder.d(codewords, 20, 84, 40, 1);
         decoder.d(codewords, 20, 84, 40, 2);
         datawords = new byte[94];
      }

      // For 94 bytes this copies codewords 0 to 9 and then 20 to 103, leaving out 10 to 19 and the
      // trailing 40.
      System.arraycopy(codewords, 0, datawords, 0, 10);
      System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);
      StringBuilder result = new StringBuilder(144);
      if (mode != 2 && mode != 3) {
         if (mode != 4) {
            if (mode == 5) {
               result.append(G7.b_2.b(datawords, 1, 77));
            }
         } else {
            result.append(G7.b_2.b(datawords, 1, 93));
         }
      } else {
         String postcode;
         if (mode == 2) {
            int numericPostcode = G7.b_2.a(datawords,
                  new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17,
                  18, 7, 8, 9, 10, 11, 12, 1, 2});
            // The decoded length picks the zero padding. A length above 10 is a format error.
            int postcodeLength = G7.b_2.a(datawords, new byte[]{39, 40, 41, 42, 31, 32});
            if (postcodeLength > 10) {
               throw t7.e_2.a();
            }
            // The pattern is the first postcodeLength zeros, so length 5 formats 1234 as 01234.
            postcode = new DecimalFormat("0000000000".substring(0, postcodeLength))
                  .format(numericPostcode);
         } else {
            String[] sets = G7.b_2.a;
            postcode = String.valueOf(new char[]{sets[0].charAt(G7.b_2.a(datawords, new byte[]{39, 40, 41, 42, 31, 32})),
                  sets[0].charAt(G7.b_2.a(datawords, new byte[]{33, 34, 35, 36, 25, 26})),
                  sets[0].charAt(G7.b_2.a(datawords, new byte[]{27, 28, 29, 30, 19, 20})),
                  sets[0].charAt(G7.b_2.a(datawords, new byte[]{21, 22, 23, 24, 13, 14})),
                  sets[0].charAt(G7.b_2.a(datawords, new byte[]{15, 16, 17, 18, 7, 8})),
                  sets[0].charAt(G7.b_2.a(datawords, new byte[]{9, 10, 11, 12, 1, 2}))});
         }
         NumberFormat threeDigits = new DecimalFormat("000");
         String country = threeDigits.format(G7.b_2.a(datawords, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
         String service = threeDigits.format(G7.b_2.a(datawords, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
         result.append(G7.b_2.b(datawords, 10, 84));
         // The header tested here is 7 characters long. Inserting at 9 puts the fields after it
         // and the two characters that follow; otherwise the fields lead the text.
         if (result.toString().startsWith("[)>\u001e01\u001d")) {
            result.insert(9, postcode + "\u001d" + country + "\u001d" + service + "\u001d");
         } else {
            result.insert(0, postcode + "\u001d" + country + "\u001d" + service + "\u001d");
         }
      }

      String text = result.toString();
      String ecLevel = String.valueOf(mode);
      m_2 decoded = new m_2(text, datawords, NO_POINTS, t7.a_2.MAXICODE);
      if (ecLevel != null) {
         decoded.b(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
      }
      return decoded;
   }

   @Override
   public final void reset() {
   }
}
