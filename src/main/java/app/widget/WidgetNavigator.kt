package app.widget

/**
 * Opens the app from a home-screen widget.
 */
interface WidgetNavigator {
    /** Opens MainActivity on its start screen, with no deep link. */
    fun openFromWidget()
}
