package app.compose;

import okhttp3.logging.HttpLoggingInterceptor;
import timber.log.Timber;

/**
 * The HTTP logging interceptor's logger for the plain client (case 16): each line goes to the
 * app's log under the OkHttp tag. The kind is the one the application graph builds it with (13).
 */
public final class ComposeNodeHelper implements HttpLoggingInterceptor.Logger {
    public final int kind;

    public ComposeNodeHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public void log(String message) {
        Timber.Forest.tag("OkHttp");
        Timber.Forest.d(message);
    }
}
