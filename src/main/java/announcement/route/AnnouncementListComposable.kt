package announcement.route

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import content.FillModifiers
import diskcache.AnnouncementCache

@Composable
internal fun AnnouncementListComposable(
    navController: NavHostController,
    viewModel: AnnouncementCache,
) {
    // Item clicks push the detail route built from the uri and id. The final callback navigates
    // up.
    FillModifiers.announcementList(
        null,
        { uri: Uri, id: String -> navController.navigate(AnnouncementDetailRoute.buildRoute(uri, id)) },
        viewModel,
        { navController.navigateUp() },
    )
}
