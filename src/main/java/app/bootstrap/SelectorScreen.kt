package app.bootstrap

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.components.AppDivider
import app.components.AppRawButton
import app.components.ErrorDialog
import app.components.TitleBar
import app.theme2.AppThemes
import kotlinx.coroutines.launch

@Composable
private fun renderInfo(
    info: SelectorUiModel.Info,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            text = info.title,
            style = AppThemes.typography.display.bold.large,
            color = AppThemes.colors.palette.text,
        )

        // A null subtitle adds no row rather than an empty one.
        info.subtitle?.let {
            Text(
                text = it,
                style = AppThemes.typography.body.bold.small,
                color = AppThemes.colors.palette.text,
            )
        }

        // Lines render in list order; an empty list adds nothing.
        info.lines.forEach { line ->
            Text(
                text = line,
                style = AppThemes.typography.body.regular.medium,
                color = AppThemes.colors.palette.text,
            )
        }
    }
}

@Composable
fun renderSelector(
    uiModel: SelectorUiModel,
    onNavigationUp: () -> Unit,
) {
    Scaffold(
        topBar = {
            Column {
                TitleBar(
                    title = stringResource(R.string.selector_title),
                    onNavigationUp = onNavigationUp,
                    modifier = A.f0_2.L(),
                )
                AppDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = AppThemes.colors.palette.divider,
                )
            }
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .background(AppThemes.colors.palette.background)
                    .padding(innerPadding)
                    .fillMaxSize(),
            ) {
                // Items come from SelectorUiModel itself, not from uiModel; the button row and the
                // pager both index this one list, so button index and page stay aligned.
                val items = SelectorUiModel.items
                // items must not be empty: the current page is then 0 and the lookup below would
                // throw.
                val pagerState = rememberPagerState(pageCount = { items.size })

                // One button per page; the current page's button is highlighted and disabled
                Row(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .height(32.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    val coroutineScope = rememberCoroutineScope()
                    // currentPage can change while a swipe or scroll animation is still running,
                    // so the highlight can move before the pager settles.
                    val selectedItem = items[pagerState.currentPage]

                    items.forEachIndexed { index, item ->
                        val selected = selectedItem == item
                        AppRawButton(
                            onClick = {
                                coroutineScope.launch {
                                    // The scroll animation suspends, so it runs in a scope tied to
                                    // this composition and is cancelled if the row leaves it.
                                    SelectorLoadCoroutine(pagerState, index)()
                                }
                            },
                            backgroundColor = if (selected) {
                                AppThemes.colors.palette.accent
                            } else {
                                AppThemes.colors.palette.background
                            },
                            contentColor = if (selected) {
                                AppThemes.colors.palette.background
                            } else {
                                AppThemes.colors.palette.accent
                            },
                            contentPadding = PaddingValues(12.dp, 6.dp, 12.dp, 6.dp),
                            modifier = Modifier
                                .weight(1f)
                                .height(32.dp),
                            enabled = !selected,
                            borderColor = Color.Transparent,
                            content = {
                                SelectorItemLabel(
                                    item = item,
                                )()
                            },
                        )
                    }
                }

                AppDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = AppThemes.colors.palette.divider,
                )

                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    beyondViewportPageCount = 2,
                ) { page ->
                    SelectorPageContent(
                        items = items,
                        model = uiModel,
                        page = page,
                    )
                }
            }
        },
    )
}

@Composable
fun SelectorScreen(
    onNavigationUp: () -> Unit,
) {
    val viewModel: SelectorViewModel = hiltViewModel()
    val uiModel by viewModel.uiModel.collectAsStateWithLifecycle()
    val errorManager = viewModel.errorManager
    val errorState by errorManager.state.collectAsStateWithLifecycle()
    val controller = A4.p_2.H()

    // The Unit key runs this once per entry into composition, not on recomposition.
    LaunchedEffect(Unit) {
        // controller may be null; the call is then skipped.
        controller?.a(true)
    }

    renderSelector(uiModel, onNavigationUp)

    // Only the first error in the list is shown.
    if (errorState.errors.isNotEmpty()) {
        ErrorDialog(errorState.errors.first(), errorManager)
    }
}
