package widget

import Y1.r_2
import g2.I_2

/**
 * Fold step that keeps the latest [I_2] element, else the accumulated one.
 */
val IconElementFilter = fun(acc: I_2?, it: r_2.b_2): I_2? = when (it) {
    is I_2 -> it
    else -> acc
}
