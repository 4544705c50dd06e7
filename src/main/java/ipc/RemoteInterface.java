/*
 * Declares an IInterface subtype whose nested abstract Stub passes its descriptor string to
 * e6.b_2.
 */
package ipc;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
  abstract class Stub extends e6.b_2 implements RemoteInterface {
    public Stub(String descriptor) {
      super(descriptor);
    }
  }
}
