package app.widget

import app.data.WidgetRepository

/**
 * Lets callers get a WidgetRepository through this interface alone.
 */
interface ErrorStateSource {
    fun widgetRepository(): WidgetRepository
}
