package com.bugsnag.android.okhttp;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Client;
import com.bugsnag.android.Plugin;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Response;

/**
 * Stand-in for Bugsnag's OkHttp plugin (com.bugsnag:bugsnag-plugin-android-okhttp), which the
 * registry does not serve. Like the real plugin it is an OkHttp event listener and a Bugsnag
 * plugin: each finished or failed request becomes a REQUEST breadcrumb on the loaded client.
 */
public class BugsnagOkHttpPlugin extends EventListener implements Plugin {
    private final Map<Call, Long> startTimes = new ConcurrentHashMap<>();
    private volatile Client client;

    @Override
    public void load(Client client) {
        this.client = client;
    }

    @Override
    public void unload() {
        client = null;
    }

    @Override
    public void callStart(Call call) {
        startTimes.put(call, System.currentTimeMillis());
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        leaveBreadcrumb(call, response.code() < 400 ? "OkHttp call succeeded" : "OkHttp call error", response.code());
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        leaveBreadcrumb(call, "OkHttp call failed", -1);
    }

    @Override
    public void callEnd(Call call) {
        startTimes.remove(call);
    }

    private void leaveBreadcrumb(Call call, String message, int status) {
        Long start = startTimes.remove(call);
        Client current = client;
        if (current == null) {
            return;
        }
        // This stub records only the method, the url without its query, the duration and the
        // status. Bugsnag's plugin also records the query parameters and the request and response
        // body lengths.
        Map<String, Object> metadata = new HashMap<>();
        metadata.put("method", call.request().method());
        metadata.put("url", call.request().url().newBuilder().query(null).build().toString());
        if (start != null) {
            metadata.put("duration", System.currentTimeMillis() - start);
        }
        if (status >= 0) {
            metadata.put("status", status);
        }
        current.leaveBreadcrumb(message, metadata, BreadcrumbType.REQUEST);
    }
}
