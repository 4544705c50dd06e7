/*
 * Type whose instances supply a string through label.
 */
package app.webview

interface Labeled<out V> {
    fun label() : String
}
