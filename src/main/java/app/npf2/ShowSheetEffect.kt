/*
 * Calls a(true) on navController; a null controller makes this do nothing.
 */
package app.npf2

import E1.X_2

fun showSheetEffect(
    navController: X_2?,
) {
    navController?.a(true)
}
