package app.platform.injection;

import com.jaldavan.aquavast.platform.receiver.BootCompleteReceiver;

/**
 * The generated component implements this; BootCompleteReceiverBase casts to it for inject3.
 */
public interface BootCompleteReceiverComponent {

    void inject3(BootCompleteReceiver receiver);
}
