/*
 * Holds one shared constant, a stroke width of 3 as a plain Float.
 */
package app.ui.components

public object TimePickerDimens {
    public val strokeWidth: Float = 3f
}
