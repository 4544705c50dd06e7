package app.bootstrap

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.components.ErrorScreens.ErrorScreen
import com.jaldavan.aquavast.R
import kotlinx.coroutines.launch

/**
 * The licence screen ("license"): a tab per [LicenseState.Tab] over a pager of
 * [LicensePagerContent]; [onOpenRoute] leaves it.
 */
@Composable
internal fun renderRoute(
    viewModel: LicenseViewModel = hiltViewModel(),
    onOpenRoute: () -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val errorState by viewModel.errorStateHolder.state.collectAsStateWithLifecycle()
    val tabs = LicenseState.Tab.entries
    val pagerState = rememberPagerState { tabs.size }
    val scope = rememberCoroutineScope()
    val pageContent = remember(state) { LicensePagerContent(tabs, state) }

    Column(Modifier.fillMaxSize()) {
        TextButton(onClick = onOpenRoute) { Text(stringResource(R.string.license), style = MaterialTheme.typography.titleMedium) }
        TabRow(selectedTabIndex = pagerState.currentPage) {
            tabs.forEachIndexed { index, tab ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text((tab.ordinal + 1).toString()) },
                )
            }
        }
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
            pageContent.invoke(this, page)
        }
    }

    // Only the first error is shown; the rest wait until it is removed.
    if (errorState.errors.isNotEmpty()) {
        ErrorScreen(errorState.errors.first(), viewModel.errorStateHolder, null)
    }
}

/** One licence entry: the library, where it comes from, and its licence texts. */
@Composable
internal fun renderInfo(item: LicenseState.Item, modifier: Modifier) {
    Column(modifier) {
        Text(item.libraryName, style = MaterialTheme.typography.titleSmall)
        item.dependency?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        item.licenseTexts.forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}
