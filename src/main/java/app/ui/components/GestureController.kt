package app.ui.components

/**
 * An expansion that can be driven by gestures: its fraction runs from 0 (collapsed) to 1 (fully
 * expanded), it can be animated to either end or set straight to a fraction while a drag follows
 * the finger.
 */
interface GestureController : FractionProvider {
    suspend fun start()

    suspend fun stop()

    fun isRunning(): Boolean

    suspend fun seekTo(fraction: Float)
}
