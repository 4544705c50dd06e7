package compat

import android.content.res.Resources

/**
 * Two integer values paired with a rule evaluated against [Resources].
 *
 * @property resourceFilter Rule evaluated against [Resources].
 */
class ResourceCondition(
    @JvmField val resourceId: Int,
    @JvmField val resourceType: Int,
    @JvmField val resourceFilter: (Resources) -> Boolean
) {

    /**
     * Empty nested type; it declares no members and holds no state.
     */
    class Holder
}
