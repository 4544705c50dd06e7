package app.notification.settings

import app.common.DismissCallback

/** コルーチン: コールバックがあれば true を通知する。 */
fun dismissCallbackCoroutine(dismissCallback: DismissCallback?) {
    // Does nothing when no callback is given; otherwise it always passes true.
    dismissCallback?.dismiss(true)
}
