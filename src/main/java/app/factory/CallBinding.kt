/*
 * Pairs a MonthBuilder with an AuthSession; the nested factory just constructs that pair.
 */
package app.factory

import app.session.AuthSession

class CallBinding(
    val source: MonthBuilder,
    val target: AuthSession,
) {

    class BindingFactory : CallFactory {

        override fun create(source: MonthBuilder, target: AuthSession): CallBinding {
            return CallBinding(source, target)
        }
    }
}
