package app.support;

/**
 * An object without state that the DI graph builds one of per network repository
 * (ContentRepository2, AnnouncementRepository, DebugRepository) and per ForwardingInterceptor and
 * hands in as a constructor argument; none of them reads it, so any instance is as good as another.
 */
public final class ComposeUtils {
    public ComposeUtils() {
    }
}
