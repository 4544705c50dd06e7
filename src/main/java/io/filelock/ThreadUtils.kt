/*
 * Returns the id of the calling thread, from Thread.currentThread.
 */
package io.filelock

internal fun threadId() : Long = Thread.currentThread().id
