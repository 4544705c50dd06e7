/*
 * One shared single-argument function object that ignores its argument and returns null.
 */
package app.content.playback

import kotlin.jvm.internal.Lambda

object ReturnNullLambda : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
