/*
 * Exception whose message goes to Exception; errorType is a constructor parameter only.
 */
package app.error2

class ErrorTypeException(
    errorType: String,
    message: String?
) : Exception(message) {
}
