package widget

/**
 * The app's home-screen widgets: which are placed, redrawing them, and asking the launcher to pin
 * one.
 */
interface WidgetSource {
    /** One entry per placed widget instance. */
    fun installedWidgets(): List<WidgetSize>

    /** Redraws every placed widget with fresh data. */
    suspend fun updateWidgets()

    /** Asks the launcher to pin a widget of [type]; false when it can't. */
    suspend fun requestPin(type: WidgetType): Boolean
}
