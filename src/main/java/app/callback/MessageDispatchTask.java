/*
 * Runnable with two modes. Mode 0 dismisses the dialog held in api.k and clears the field. Any
 * other mode drains the P5.t_2 client's queue j while its state g is 2. For each pending message,
 * under the client's lock, it records the message in k by its id and schedules a P5.s_2 task 30
 * seconds out. Outside the lock it wraps the message in an android Message and sends it through
 * whichever messenger is present.
 */
package app.callback;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.jaldavan.npf.sdk.core.e4_2;

import java.util.concurrent.TimeUnit;

public final class MessageDispatchTask implements Runnable {
    private final int mode;
    private final Object target;

    public MessageDispatchTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        int mode = this.mode;
        Object target = this.target;
        Message m;
        int when;
        switch (mode) {
            default:
                while (true) {
                    P5.t_2 ipcClient = (P5.t_2) target;
                    P5.w_2 msg;
                    // The state check, poll, insert into k and scheduling happen together under
                    // the lock, so each message is seen either still queued or already tracked in
                    // k.
                    synchronized (ipcClient) {
                        if (ipcClient.g != 2) {
                            return;
                        } else if (ipcClient.j.isEmpty()) {
                            ipcClient.c();
                            return;
                        } else {
                            msg = (P5.w_2) ipcClient.j.poll();
                            ipcClient.k.put(msg.a, msg);
                            ipcClient.l.b.schedule(new P5.s_2(ipcClient, msg), 30L, TimeUnit.SECONDS);
                        }
                    }
                    // Level 3 is Log.DEBUG, so each send is logged only when debug logging is
                    // enabled for this tag.
                    if (Log.isLoggable("MessengerIpcClient", 3)) {
                        Log.d("MessengerIpcClient", "Sending ".concat(String.valueOf(msg)));
                    }
                    P5.z_2 client = ipcClient.l;
                    Messenger replyTo = ipcClient.h;
                    when = msg.c;
                    Context context = client.a;
                    m = Message.obtain();
                    // arg1 carries msg.a, the same key the message was stored under in k, and
                    // replyTo is the client's own messenger h.
                    m.what = when;
                    m.arg1 = msg.a;
                    m.replyTo = replyTo;
                    Bundle bundle = new Bundle();
                    // The payload bundle carries the one-way flag from msg.b(), this app's package
                    // name and msg.d.
                    bundle.putBoolean("oneWay", msg.b());
                    bundle.putString("pkg", context.getPackageName());
                    bundle.putBundle("data", msg.d);
                    m.setData(bundle);
                    try {
                        P5.u_2 messengers = ipcClient.i;
                        Messenger messenger = messengers.a;
                        // messengers.a is preferred and the g messenger of messengers.b is the
                        // fallback; with neither set, the IllegalStateException is not caught and
                        // leaves run().
                        if (messenger != null) {
                            messenger.send(m);
                        } else {
                            P5.k wrapper = messengers.b;
                            if (wrapper != null) {
                                Messenger msgr = wrapper.g;
                                msgr.send(m);
                            } else {
                                throw new IllegalStateException("Both messengers are null");
                            }
                        }
                    } catch (RemoteException e) {
                        // A RemoteException is reported to ipcClient.a with its message, and the
                        // loop then checks the state again before taking the next message.
                        ipcClient.a(e.getMessage());
                    }
                }
            case (0): {
                e4_2 api = (e4_2) target;
                Dialog dialog = api.k;
                if (dialog != null) {
                    dialog.dismiss();
                    api.k = null;
                }
            }
        }
    }
}
