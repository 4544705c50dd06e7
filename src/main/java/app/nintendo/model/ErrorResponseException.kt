/*
 * Plain exception built from an optional ServerError, with no message.
 */
package app.nintendo.model

class ErrorResponseException(error: ServerError?) : Exception()
