package app.ui.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
public interface DialogContainerScope {

    /** Maximum height available to the dialog content. */
    public val maxContentHeight: Dp
}

/**
 * Data-class equality means two scopes with the same height compare equal.
 */
data class DialogContainerScopeImpl(
    override val maxContentHeight: Dp,
) : DialogContainerScope
