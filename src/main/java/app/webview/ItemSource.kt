/*
 * Gives a flow of items, each of which can supply a label.
 */
package app.webview

import kotlinx.coroutines.flow.Flow

interface ItemSource<T: Labeled<*>> {
    fun items() : Flow<T>
}
