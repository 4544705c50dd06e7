package app.theme2

import Y0.P_2

/**
 * Declared from xxs to xxxl, with ex13 placed between sm and md.
 */
data class AppTypographySizeVariant(
    val xxs: P_2,
    val xs: P_2,
    val sm: P_2,
    val ex13: P_2,
    val md: P_2,
    val lg: P_2,
    val xl: P_2,
    val xxl: P_2,
    val xxxl: P_2,
)
