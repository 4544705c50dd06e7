package app.webview

/**
 * Items listed by ItemSource must implement this to provide a text label.
 */
interface Labeled<V> {
    fun label() : String
}
