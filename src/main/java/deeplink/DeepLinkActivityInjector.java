package deeplink;

import com.jaldavan.aquavast.deeplink.DeepLinkHandlingActivity;

/**
 * Field injection for DeepLinkHandlingActivity. The activity graph (ActivityComponent) implements
 * it; DeepLinkBaseActivity calls it once per activity instance.
 */
public interface DeepLinkActivityInjector {
    void injectDeepLinkActivity(DeepLinkHandlingActivity deepLinkHandlingActivity);
}
