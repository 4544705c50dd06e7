/*
 * Connects the signal decoder's error callback to a manager, passing each received error code
 * unchanged to the manager's c method.
 */
package app.trigger;

import ook.decoder.SignalDecoder;

public final class ErrorListener implements SignalDecoder.ErrorCallback {
    public final jp.co.yamaha.sudmanagerlib.a_2 manager;

    public ErrorListener(jp.co.yamaha.sudmanagerlib.a_2 manager) {
        this.manager = manager;
    }

    @Override
    public final void onReceivedError(SignalDecoder.ErrorCode errorCode) {
        this.manager.c(errorCode);
    }
}
