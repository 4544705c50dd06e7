package app.ui.modifier

import androidx.compose.ui.Modifier

/**
 * Appends [other] to this modifier only when [condition] holds; otherwise this modifier is
 * returned unchanged.
 */
fun Modifier.thenIf(condition: Boolean, other: Modifier): Modifier =
    if (condition) this.then(other) else this
