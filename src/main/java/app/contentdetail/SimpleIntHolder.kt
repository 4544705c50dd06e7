/*
 * Keeps a single read-only Int fixed at construction.
 */
package app.contentdetail

import d0.H_2

internal class SimpleIntHolder(val value: Int) : H_2 {
    private fun resetInternal() {

    }

    private fun releaseInternal() {

    }

    override fun a() {
        value
    }
}
