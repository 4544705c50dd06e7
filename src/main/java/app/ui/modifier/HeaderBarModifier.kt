package app.ui.modifier

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/** A screen's header bar sits below the status bar. */
fun headerBarModifier(): Modifier = Modifier.statusBarsPadding()
