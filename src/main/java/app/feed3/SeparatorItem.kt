/*
 * Emits the gap after a section: the 32f A6.g_2.g call runs for every index except sections.size -
 * 1.
 */
package app.feed3

import java.util.LinkedHashMap

class SeparatorItem(
    val index: Int,
    val sections: LinkedHashMap<*, *>
) : Ab.q_2<Any?, Any?, Any?, Any?> {

    override fun f(item: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as d0.j_2
        val flags = (changedArg as Number).toInt()
        if ((flags and 0x11) == 16 && composer.s()) {
            composer.x()
        } else {
            // With 3 sections lastIndex is 2, so indices 0 and 1 emit the gap; with an empty map
            // lastIndex is -1, so every index emits it.
            val lastIndex = sections.size - 1
            // No spacer after the last section
            if (index != lastIndex) {
                A6.g_2.g(androidx.compose.foundation.layout.g_2.e(androidx.compose.ui.d_2.a_2.g, 32f), composer)
            }
        }
        return lb.B_2.a
    }
}
