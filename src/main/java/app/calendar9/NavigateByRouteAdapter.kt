package app.calendar9

import androidx.navigation.NavController
import app.braneza.NavigationExtras

/**
 * Bound reference to navigateContentDetail (this file's [navigateToRoute]) on [receiver], a nav
 * controller: invoked with a content id and the web page's [NavigationExtras], it opens that
 * content's detail. [arity], [flags], [owner], [name] and [signature] describe the referenced
 * function as the graph built it.
 */
class NavigateByRouteAdapter(
    val arity: Int,
    val flags: Int,
    val owner: Class<*>,
    val receiver: Any?,
    val name: String,
    val signature: String,
) : (String, NavigationExtras) -> Unit {

    override fun invoke(p0: String, p1: NavigationExtras) {
        (receiver as NavController).navigateToRoute(p0, p1)
    }
}
