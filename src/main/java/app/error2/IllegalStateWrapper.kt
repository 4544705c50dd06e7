/*
 * IllegalStateException that wraps a cause, which stays readable through its cause property.
 */
package app.error2

class IllegalStateWrapper(cause: Throwable?) : IllegalStateException(cause) {

}
