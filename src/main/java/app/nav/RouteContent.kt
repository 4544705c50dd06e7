package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry

/**
 * A destination's content in the form the Java graph builders (AppNavGraph) hand it to
 * `composableLambdaInstance`: an object invoked as (scope, entry, composer, changed). Each route
 * class draws its screen in [Content].
 */
abstract class RouteContent : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    @Composable
    abstract fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry)

    private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        Content(this, entry)
    }

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // A composable lambda with a receiver and one parameter is compiled to this same shape, a
        // ComposableLambda at run time (a cast to a Kotlin function type checks its arity, 2, and throws).
        (content as ComposableLambda).invoke(scope, entry, composer, changed)
    }
}
