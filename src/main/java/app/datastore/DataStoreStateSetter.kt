/*
 * Acts as a predicate over DataEntry values: an entry whose metadata flag is set is stored in the
 * shared reference and yields false, and any other entry yields true.
 */
package app.datastore

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import node.DataEntry

class DataStoreStateSetter(private val state: Ref.ObjectRef<Any?>) : Lambda<Boolean>(1), Function1<Any?, Boolean> {
    override fun invoke(value: Any?): Boolean {
        val obj = value as DataEntry
        if (obj.metadata().flag) {
            state.element = obj
            return false
        }
        return true
    }
}
