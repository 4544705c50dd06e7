/*
 * Subtype of SuspendTransactor that adds only a type parameter T.
 */
package app.core

interface TypedTransactor<T> : SuspendTransactor
