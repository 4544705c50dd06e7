/*
 * Runs one request, taking a pb.d_2 continuation and returning an Object result.
 */
package com.jaldavan.npf.sdk.core;

public interface RequestExecutor {
   Object execute(pb.d_2 continuation);
}
