/*
 * Exception whose message is non-null, overriding the nullable message inherited from Throwable.
 */
package app.error2

class MessageException(override val message: String) : Exception(message)
