/*
 * ValueCallback whose onReceiveValue only casts the value to String, so a non-String value throws
 * ClassCastException.
 */
package app.contentdetail;

import android.webkit.ValueCallback;

public final class WebValueCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        // The script result is ignored.
        String str = (String) obj;
    }
}
