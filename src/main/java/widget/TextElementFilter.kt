package widget

import Y1.r_2
import g2.t_2

/**
 * Fold step that keeps the latest [t_2] element, else the accumulated one.
 */
val TextElementFilter = fun(acc: t_2?, it: r_2.b_2): t_2? = when (it) {
    is t_2 -> it
    else -> acc
}
