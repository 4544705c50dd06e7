package app.calendar9

import androidx.navigation.NavHostController

/**
 * The content detail's "how to add a widget" action (AppNavGraph builds it with kind 0): a page
 * asking to pin a widget with the default guide opens the widget guide registered in the main
 * graph.
 */
class SubmitDialogState(
    private val navController: NavHostController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The literal must match the widget guide route registered in AppNavGraph.
            0 -> navController.navigate("token_required_web_view_widget_guide")
        }
    }
}
