/*
 * Interface for building CallBindings, with a shared default factory instance in its companion.
 */
package app.factory

import app.session.AuthSession

interface CallFactory {

    fun create(source: MonthBuilder, target: AuthSession): CallBinding

    companion object {

        val DEFAULT_FACTORY: CallBinding.BindingFactory = CallBinding.BindingFactory()
    }
}
