/*
 * Creates a new PubsubPublisher on each call for the given non-null application name. The INSTANCE
 * singleton holds no state.
 */
package com.jaldavan.npf.sdk.core;

import kotlin.jvm.internal.Intrinsics;

public final class PublishClientProvider {
    public static final PublishClientProvider INSTANCE = new PublishClientProvider();

    public static final PublishClient createPublishClient(String applicationName) {
        Intrinsics.checkNotNullParameter(applicationName, "applicationName");
        return new PubsubPublisher(applicationName, null, 2, null);
    }
}
