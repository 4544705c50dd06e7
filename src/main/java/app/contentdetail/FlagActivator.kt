/*
 * activate passes true to the callback's a, skipping it when null.
 */
package app.contentdetail

import E1.X_2

class FlagActivator(val callback: X_2?) {
    fun activate() {
        callback?.a(true)
    }
}
