/*
 * Lets callers suspend until some work finishes, via awaitCompletion.
 */
package app.calendar5

interface Completable {
    suspend fun awaitCompletion()
}
