package app.ui.components

import androidx.compose.ui.unit.Dp

/**
 * What SizedContent hands its content: the padding the content keeps inside the card.
 */
class SizedContentScope(val innerPadding: Dp)
