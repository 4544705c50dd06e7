package app.platform.injection;

import com.jaldavan.aquavast.platform.receiver.BootCompleteReceiver;

/**
 * The generated component implements this; BootCompleteReceiverBase casts to it for injectBootReceiver.
 */
public interface BootCompleteReceiverComponent {

    void injectBootReceiver(BootCompleteReceiver receiver);
}
