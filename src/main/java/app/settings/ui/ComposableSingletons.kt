/*
 * Holds two composable lambdas created once as object fields, wrapping the triple-text and
 * single-text content values, both untracked.
 */
package app.settings.ui

import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletons {

    val bottomBarLambda =
        composableLambdaInstance(
            key = -191334196,
            tracked = false,
            block = TripleTextContent
        )

    val dialogLambda =
        composableLambdaInstance(
            key = -653859634,
            tracked = false,
            block = SingleTextContent
        )
}
