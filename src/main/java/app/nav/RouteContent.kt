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
        // The composable lambda is a ComposableLambda at run time; a cast to Function4 would check
        // its arity and fail.
        (content as ComposableLambda).invoke(scope, entry, composer, changed)
    }
}
