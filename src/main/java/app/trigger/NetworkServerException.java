/*
 * Marks a non-200 HTTP reply so it can be reported apart from timeouts.
 */
package app.trigger;

public final class NetworkServerException extends Exception {
}
