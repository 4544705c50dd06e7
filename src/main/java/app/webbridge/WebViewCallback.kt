package app.webbridge

import androidx.navigation.NavController

/**
 * The web view's way to the widget guide (AppNavGraph builds it as (8, navController)): a page that
 * asks to pin the default guide widget opens the "token_required_web_view_widget_guide" route.
 * [kind] is the graph's case number of this callback; [receiver] is the nav controller.
 */
class WebViewCallback(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {
    override fun invoke() {
        // The literal must match the route AppNavGraph registers, or navigate throws.
        (receiver as NavController).navigate("token_required_web_view_widget_guide")
    }
}
