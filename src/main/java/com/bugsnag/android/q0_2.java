/*
 * Loads a native library on the client's IO executor and blocks on get() until that task finishes,
 * returning whether the load succeeded. A failed load is retried once, and a second failure goes
 * to client.d with the config. Any throwable from scheduling or waiting yields false.
 */
package com.bugsnag.android;

import java.util.concurrent.atomic.AtomicBoolean;

import l5.m_2;

public final class q0_2 {

    /**
     * Set by the first run, so later calls skip loading and return the earlier result held in b.
     */
    public final AtomicBoolean a = new AtomicBoolean();
    public boolean b = false;

    public final boolean a(final String library, final p_2 client, final C0_2 config) {
        try {
            client.z.b(
                    m_2.IO,
                    new Runnable() {
                        @Override
                        public void run() {
                            // Only attempt to load library once.
                            if (a.getAndSet(true)) {
                                return;
                            }
                            try {
                                System.loadLibrary(library);
                                b = true;
                            } catch (UnsatisfiedLinkError e) {
                                try {
                                    System.loadLibrary(library);
                                    b = true;
                                } catch (UnsatisfiedLinkError linkError) {
                                    client.d(linkError, config);
                                }
                            }
                        }
                    }).get();
            return b;
        } catch (Throwable ignored) {
        }
        return false;
    }
}
