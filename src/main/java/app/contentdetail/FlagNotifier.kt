/*
 * notify passes the optional listener showControls in full-screen layout and true otherwise; a
 * null listener is skipped.
 */
package app.contentdetail

class FlagNotifier(val ratingState: MoviePlayerScaffoldUiModel, val onFlagChanged: ((Boolean) -> Unit)?) {
    @JvmName("notifyFlag") // notify() would override Object.notify() on the JVM
    fun notify() {
        if (ratingState.isFullScreenLayout) {
            onFlagChanged?.invoke(ratingState.showControls)
        } else {
            onFlagChanged?.invoke(true)
        }
    }
}
