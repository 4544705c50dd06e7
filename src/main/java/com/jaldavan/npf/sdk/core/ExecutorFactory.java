/*
 * Builds a RequestExecutor for one HttpRequest with the given connect and read timeouts.
 */
package com.jaldavan.npf.sdk.core;

import http.HttpRequest;

public interface ExecutorFactory {
   RequestExecutor createExecutor(HttpRequest request, int connectTimeout, int readTimeout);
}
