/*
 * Hilt member-injection entry point; the receiver base casts its context's generated component to
 * it.
 */
package app.share.inject;

import com.jaldavan.aquavast.feature.core.content.share.receiver.ShareBroadcastReceiver;

public interface ShareReceiverInjector {
    void inject(ShareBroadcastReceiver shareBroadcastReceiver);
}
