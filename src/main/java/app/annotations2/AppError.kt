/*
 * Defines an Error subclass whose only content is the reason passed as its message.
 */
package app.annotations2

class AppError(reason: String) : Error(reason)
