/*
 * A modifier chain element wrapping one ValueStore, equal to another element when their
 * configurations are equal.
 */
package semantics

import modifiers.ModifierChain

internal data class SemanticsModifier(
    val configuration: ValueStore,
) : ModifierChain.Element
