package app.session;

import okhttp3.logging.HttpLoggingInterceptor;
import timber.log.Timber;

/**
 * The HTTP logging interceptor's logger for the authenticated client (case 13): each line goes to the
 * app's log under the OkHttp tag. The kind is the one the application graph builds it with (6).
 */
public final class SessionConverter implements HttpLoggingInterceptor.Logger {
    public final int kind;

    public SessionConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public void log(String message) {
        Timber.Forest.tag("OkHttp");
        Timber.Forest.d(message);
    }
}
