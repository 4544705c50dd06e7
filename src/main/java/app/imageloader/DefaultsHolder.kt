/*
 * Singleton defaults: when no factory supplies a loader, ImageLoaderHolder builds one with
 * defaultFetcher.a.
 */
package app.imageloader

import app.imageloader.e_2
import app.imageloader.w_2

internal object DefaultsHolder {
    val defaultFetcher = w_2()
    val defaultTimeline = e_2.b_2(Unit)
}
