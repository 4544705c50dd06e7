package app.home.ui

/**
 * Which direction of the daily animation's section a size or offset is asked for (DorveRenSize):
 * X is across, Y is down. The calendar-day content names them HORIZONTAL and VERTICAL.
 */
enum class Axis {
    X,
    Y;

    companion object {
        @JvmField
        val HORIZONTAL = X

        @JvmField
        val VERTICAL = Y
    }
}
