/*
 * Supplies one Float value, read on demand through getFraction.
 */
package app.ui.components

interface FractionProvider {
    fun getFraction(): Float
}
