/*
 * Declares a suspending publish of a list of messages to a topic under a token, plus the error
 * raised for a failed publish response. The error carries a numeric code and a non-null message,
 * and its equality and hash use exactly those two fields.
 */
package com.jaldavan.npf.sdk.core;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public interface PublishClient {
    /**
     * Seen from Java this is a suspend function. The continuation receives the outcome, and the
     * return value is either the result or the coroutine-suspended marker.
     */
    Object publish(String token, String topic, List messages, Continuation continuation);

    final class PublishResponseError extends Exception {
        public final int code;
        /**
         * Kept as its own field so getMessage returns this non-null value. Passing it to super
         * also sets the Throwable message.
         */
        public final String message;

        public PublishResponseError(int code, String message) {
            super(message);
            Intrinsics.checkNotNullParameter(message, "message");
            this.code = code;
            this.message = message;
        }

        public final int getCode() {
            return code;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PublishResponseError)) {
                return false;
            }
            PublishResponseError other = (PublishResponseError) o;
            if (code != other.code) {
                return false;
            }
            if (!Intrinsics.areEqual(message, other.message)) {
                return false;
            }
            return true;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public int hashCode() {
            // Combines the two fields that equals compares, for example code 1 and message "a"
            // give 97 + 1 * 31 = 128.
            return message.hashCode() + Integer.hashCode(code) * 31;
        }

        @Override
        public String toString() {
            return "PublishResponseError(code=" + code + ", message=" + message + ")";
        }
    }
}
