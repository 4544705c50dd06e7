/*
 * Downloads the text body of one URL on an AsyncTask worker thread and hands the outcome to a
 * manager's reporter on the main thread. doInBackground returns a pair of the body read so far and
 * an error. The error is null only after a 200 reply has been read to the end. onPostExecute then
 * maps the error to a network timeout, server or other code, or forwards a non-empty body as a
 * resource. closeWithSuppressed closes each reader layer so that a failure while closing does not
 * hide the error that caused it.
 */
package app.trigger;

import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import app.support.Adapter;
import app.tables.SoundEventReporter;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class TriggerFetchTask extends AsyncTask<String, Void, Pair<String, Throwable>> {
    /**
     * Holds the manager in its target field; when it is null, onPostExecute does nothing.
     */
    public final Adapter listener;

    public TriggerFetchTask(Adapter adapter) {
        this.listener = adapter;
    }

    // Closes the resource; when a primary error is given, a failure while closing is added to it as suppressed.
    public static void closeWithSuppressed(Closeable closeable, Throwable th) throws Exception {
        if (th == null) {
            if (closeable instanceof AutoCloseable) {
                ((AutoCloseable) closeable).close();
                return;
            }
            if (closeable instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) closeable;
                if (executorService != ForkJoinPool.commonPool()) {
                    int interrupted = 0;
                    boolean terminated = executorService.isTerminated();
                    if (terminated) {
                        return;
                    }
                    executorService.shutdown();
                    while (!terminated) {
                        try {
                            terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException unused) {
                            if (interrupted == 0) {
                                executorService.shutdownNow();
                                interrupted = 1;
                            }
                        }
                    }
                    if (interrupted != 0) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                    return;
                }
                return;
            }
            if (!(closeable instanceof TypedArray)) {
                throw new IllegalArgumentException();
            }
            ((TypedArray) closeable).recycle();
            return;
        }
        // With a primary error, a failure in C5.a_2.f is attached to th and swallowed, so the
        // caller can rethrow th itself.
        try {
            C5.a_2.f(closeable);
        } catch (Throwable closeError) {
            th.addSuppressed(closeError);
        }
    }

    @Override
    public final Pair<String, Throwable> doInBackground(String... urls) {
        StringBuilder builder = new StringBuilder();
        HttpURLConnection connection = null;
        Throwable error = null;
        try {
            // Only the first URL is used; an empty argument array throws
            // ArrayIndexOutOfBoundsException, which the Exception catch turns into an error
            // result.
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            // Connecting and reading are each limited to 10 seconds; running out throws
            // SocketTimeoutException, which onPostExecute reports as a network timeout.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int responseCode = connection.getResponseCode();
            if (responseCode != 200) {
                Log.i("SoundUDSDK", "HTTP ERROR: status code=" + responseCode);
                // A non-200 status is not thrown: the body stays empty, the pair carries
                // NetworkServerException, and the connection is still disconnected below.
                error = new NetworkServerException();
            } else {
                InputStream inputStream = connection.getInputStream();
                try {
                    InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                    try {
                        BufferedReader bufferedReader = new BufferedReader(reader);
                        try {
                            while (true) {
                                // readLine strips line endings, so a body with the two lines a and
                                // b is stored as ab.
                                String line = bufferedReader.readLine();
                                if (line == null) {
                                    break;
                                }
                                builder.append(line);
                            }
                        } catch (Throwable readError) {
                            // The reader is closed before the read error is rethrown, and each
                            // outer layer repeats this with its own resource, so every layer is
                            // closed on the way out.
                            closeWithSuppressed(bufferedReader, readError);
                            throw readError;
                        }
                        closeWithSuppressed(bufferedReader, null);
                    } catch (Throwable readerError) {
                        closeWithSuppressed(reader, readerError);
                        throw readerError;
                    }
                    closeWithSuppressed(reader, null);
                } catch (Throwable streamError) {
                    if (inputStream != null) {
                        closeWithSuppressed(inputStream, streamError);
                    }
                    throw streamError;
                }
                if (inputStream != null) {
                    closeWithSuppressed(inputStream, null);
                }
            }
        } catch (Exception e) {
            // Any Exception, including one raised while closing, ends with a disconnect and a pair
            // holding the partial body and that exception; other Throwables are rethrown after
            // disconnecting.
            if (connection != null) {
                connection.disconnect();
            }
            return Pair.create(builder.toString(), e);
        } catch (Throwable t) {
            if (connection != null) {
                connection.disconnect();
            }
            throw t;
        }
        connection.disconnect();
        return Pair.create(builder.toString(), error);
    }

    @Override
    public final void onPostExecute(Pair<String, Throwable> result) {
        Adapter adapter = this.listener;
        if (adapter != null) {
            Throwable error = result.second;
            // The adapter's target must be the manager; any other type throws ClassCastException
            // here on the main thread.
            jp.co.yamaha.sudmanagerlib.a_2 manager = (jp.co.yamaha.sudmanagerlib.a_2) adapter.target;
            if (error != null) {
                SoundEventReporter reporter = manager.b;
                // With no reporter the error is dropped; otherwise exactly one error code is
                // reported, chosen by testing the error's type in this order.
                if (reporter != null) {
                    if (error instanceof SocketTimeoutException) {
                        reporter.reportError(jp.co.yamaha.sudmanagerlib.a_2.b_2.ERROR_NETWORK_TIMEOUT);
                        return;
                    }
                    if (error instanceof NetworkServerException) {
                        reporter.reportError(jp.co.yamaha.sudmanagerlib.a_2.b_2.ERROR_NETWORK_SERVER);
                        return;
                    }
                    reporter.reportError(jp.co.yamaha.sudmanagerlib.a_2.b_2.ERROR_NETWORK_OTHER);
                    return;
                }
            } else {
                String body = result.first;
                // A body is reported only on success and only if it is non-empty, so a 200 reply
                // with an empty body reports nothing.
                if (manager.b != null && !TextUtils.isEmpty(body)) {
                    manager.b.reportResource(body);
                }
            }
        }
    }
}
