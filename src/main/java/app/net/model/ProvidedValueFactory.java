/*
 * Returns one of nine values from a(), chosen by kind: an enum serializer built through Z5.a_2.m,
 * a reflected beginTransaction method, x_2.b, a thrown IllegalStateException, D1.b_2.I results for
 * false and for null, an object serializer, a main-thread Handler, or P0_2.a(). Each call runs its
 * branch again and does not reuse an earlier result.
 */
package app.net.model;

import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import contentdetail.DiscriminatorAnnotation;
import app.message.MethodMessage;
import dc.x_2;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import V.P0_2;
import kotlinx.serialization.internal.ObjectSerializer;

public final class ProvidedValueFactory implements Ab.a_2 {
  public final int kind;

  public ProvidedValueFactory(int i) {
    this.kind = i;
  }

  @Override
  public final Object a() {
    Method it = null;
    switch (kind) {
      case 0:
        // Five serial names and five null annotation entries go to Z5.a_2.m together with
        // SpotActivationMethodType.values().
        String[] strArr = {"none", "gps", "qrcode", "sound", "ssid"};
        return Z5.a_2.m(
            "com.jaldavan.aquavast.data.net.model.SpotActivationMethodType",
            SpotActivationMethodType.values(),
            strArr,
            new Annotation[][] {null, null, null, null, null});
      case 1:
        // Looks up beginTransaction on the return type of the lazily resolved method.
        try {
          // The result stays null if the resolved method is null, its return type is null, it has
          // no beginTransaction with exactly this parameter list, or any Throwable is thrown along
          // the way.
          Method resolvedMethod = (Method) ((lb.i_2) d4.c_2.j).getValue();
          if (resolvedMethod != null) {
            Class returnType = resolvedMethod.getReturnType();
            if (returnType != null) {
              it =
                  returnType.getDeclaredMethod(
                      "beginTransaction",
                      new Class[] {
                        Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class
                      });
            }
          }
        } catch (Throwable th) {
        }
        return it;
      case 2:
        return x_2.b;
      case 3:
        // Kind 3 never returns a value; a() always throws for it.
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
      case 4:
        return D1.b_2.I(Boolean.FALSE);
      case 5:
        MethodMessage.ShowNextContentInGroup instance = MethodMessage.ShowNextContentInGroup.INSTANCE;
        Annotation[] annotations = {new DiscriminatorAnnotation("method")};
        // The serializer uses the serial name showNextContentInGroup, the singleton INSTANCE and a
        // DiscriminatorAnnotation of method.
        return new ObjectSerializer<>("showNextContentInGroup", instance, annotations);
      case 6:
        return D1.b_2.I((Object) null);
      case 7:
        Looper mainLooper = Looper.getMainLooper();
        // A new Handler on the main looper is created on every call with kind 7.
        return new Handler(mainLooper);
      default:
        return P0_2.a();
    }
  }
}
