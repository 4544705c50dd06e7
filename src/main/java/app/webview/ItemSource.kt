package app.webview

import Pb.Y_2

/**
 * The star projection accepts Labeled with any type argument.
 */
interface ItemSource<T: Labeled<*>> {
    fun items() : Y_2<T>
}
