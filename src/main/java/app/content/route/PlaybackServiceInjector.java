/*
 * Injection entry point that the service component is cast to for field injection.
 */
package app.content.route;

import com.jaldavan.aquavast.feature.content.ContentPlaybackService;

public interface PlaybackServiceInjector {
    void inject(ContentPlaybackService contentPlaybackService);
}
