/*
 * Builds the license selector screen: SelectorScreen pulls state and errors from the Hilt view
 * model and hands the state to renderSelector, which draws a title bar, a row of tab buttons and a
 * horizontal pager. The buttons and the pager share one PagerState, so a tap animates the pager
 * through SelectorLoadCoroutine and a swipe moves the button highlight. Each page's body comes
 * from LicensePagerContent, which is given the tab list and the whole state. renderInfo lays out a
 * single license entry.
 */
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jaldavan.aquavast.R
import app.ui.components.Divider as AppDivider
import app.ui.components.AppRawButton
import app.ui.components.ErrorScreens.ErrorScreen as ErrorDialog
import app.ui.components.HeaderComponents.HeaderBar as TitleBar
import app.ui.modifier.headerBarModifier
import app.theme2.AppThemes
import kotlinx.coroutines.launch

/**
 * Stacks the library name, then the dependency line, then the license text lines, 4dp apart; the
 * caller's modifier applies to the column only.
 */
@Composable
internal fun renderInfo(
    info: LicenseState.Item,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            text = info.libraryName,
            style = AppThemes.typography.headline.bold.lg,
            color = AppThemes.colors.setting.commonText,
        )

        // A null dependency adds no child, so spacedBy leaves no empty gap where it would be.
        info.dependency?.let {
            Text(
                text = it,
                style = AppThemes.typography.paragraph.bold.sm,
                color = AppThemes.colors.setting.commonText,
            )
        }

        // Each licenseTexts entry becomes its own Text, so an empty list leaves only the heading
        // lines.
        info.licenseTexts.forEach { line ->
            Text(
                text = line,
                style = AppThemes.typography.paragraph.reg.md,
                color = AppThemes.colors.setting.commonText,
            )
        }
    }
}

/**
 * Draws everything from an already collected LicenseState without touching the view model; only
 * the navigation callback is forwarded, to the title bar.
 */
@Composable
internal fun renderSelector(
    uiModel: LicenseState,
    onNavigationUp: () -> Unit,
) {
    // The content column applies its background before innerPadding, so the background also fills
    // the area under the top bar while the children start below it.
    Scaffold(
        topBar = {
            Column {
                TitleBar(
                    title = stringResource(R.string.selector_title),
                    onNavigationClick = onNavigationUp,
                    modifier = headerBarModifier(),
                )
                AppDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = AppThemes.colors.setting.commonSeparater,
                )
            }
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .background(AppThemes.colors.setting.commonBg)
                    .padding(innerPadding)
                    .fillMaxSize(),
            ) {
                // Items are LicenseState.Tab's entries, not from uiModel; the button row and the
                // pager both index this one list, so button index and page stay aligned.
                val items = LicenseState.Tab.entries
                // rememberPagerState starts on page 0 and keeps the current page across
                // recompositions; the page count stays fixed because it comes from the enum
                // entries.
                val pagerState = rememberPagerState(pageCount = { items.size })

                // One button per page; the current page's button is highlighted and disabled
                Row(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .height(32.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The scope belongs to this composition, so a running page animation is
                    // cancelled if the screen leaves composition.
                    val coroutineScope = rememberCoroutineScope()
                    // Reading currentPage here makes the row recompose whenever the pager's
                    // current page changes; for example, swiping from page 0 to 1 moves the
                    // highlight to the second button.
                    val selectedItem = items[pagerState.currentPage]

                    // index doubles as the page number, because the buttons and the pages both
                    // come from items.
                    items.forEachIndexed { index, item ->
                        val selected = selectedItem == item
                        AppRawButton(
                            onClick = {
                                coroutineScope.launch {
                                    // The click returns at once, and the highlight moves only when
                                    // the animation changes currentPage.
                                    SelectorLoadCoroutine(pagerState, index)()
                                }
                            },
                            backgroundColor = if (selected) {
                                // The selected button swaps the two colours: a text-coloured
                                // background with background-coloured content.
                                AppThemes.colors.setting.commonText
                            } else {
                                AppThemes.colors.setting.commonBg
                            },
                            contentColor = if (selected) {
                                AppThemes.colors.setting.commonBg
                            } else {
                                AppThemes.colors.setting.commonText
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
                    color = AppThemes.colors.setting.commonSeparater,
                )

                // beyondViewportPageCount = 2 keeps up to two pages on each side composed off
                // screen, so neighbouring pages are ready before a swipe or tap reaches them; each
                // page gets the PagerScope and its index.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    beyondViewportPageCount = 2,
                ) { page ->
                    LicensePagerContent(items, uiModel).invoke(this, page)
                }
            }
        },
    )
}

/**
 * Entry point; state and errors are collected only while the lifecycle is at least STARTED.
 */
@Composable
fun SelectorScreen(
    onNavigationUp: () -> Unit,
) {
    val viewModel: LicenseViewModel = hiltViewModel()
    val uiModel by viewModel.state.collectAsStateWithLifecycle()
    val errorManager = viewModel.errorStateHolder
    val errorState by errorManager.state.collectAsStateWithLifecycle()
    renderSelector(uiModel, onNavigationUp)

    // Only the head of the error list is shown, and it is drawn after the screen so it sits on
    // top; later errors appear once the head changes.
    if (errorState.errors.isNotEmpty()) {
        ErrorDialog(errorState.errors.first(), errorManager)
    }
}
