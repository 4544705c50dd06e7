/*
 * Lays out a withdraw screen: a header bar and divider above a centered lazy list that holds an
 * icon with error text, a withdraw message and a withdraw button. detailContent gets an
 * NpfViewModel through Hilt and wraps it with the context in an ErrorSupportAction. It then passes
 * that action to detailScreen as the button's click handler, and detailScreen holds no state of
 * its own.
 */
package announcement.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.jaldavan.aquavast.R
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme2.AppThemes.LocalAppColors
import app.support.AppUtils
import app.ui.components.Divider
import app.ui.components.ErrorSupportAction
import app.ui.components.HeaderComponents.HeaderBar
import app.ui.modifier.headerBarModifier as topBarModifier

@Composable
internal fun detailScreen(
    onNavigationUp: () -> Unit,
    onWithdraw: () -> Unit,
) {
    // The list background is applied before the Scaffold padding, so it fills the whole content
    // area, the part under the top bar included; the fixed 18/56 dp inset is then added inside
    // that padding.
    Scaffold(
        topBar = {
            Column {
                HeaderBar(
                    title = AppUtils.getString2(R.string.support_text_withdraw),
                    onNavigationClick = onNavigationUp,
                    modifier = topBarModifier(),
                )
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalAppColors.current.setting.commonSeparater,
                )
            }
        },
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .background(LocalAppColors.current.setting.commonBg, RectangleShape)
                    .padding(paddingValues)
                    .fillMaxSize()
                    .padding(
                        start = 18.dp,
                        top = 56.dp,
                        end = 18.dp,
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The first two items are lambdas built once in ComposableLambdas, so the same
                // instances are passed on every recomposition; only the button item captures
                // onWithdraw.
                item(content = ComposableLambdas.detailItemLambda)
                item(content = ComposableLambdas.withdrawItemLambda)
                item { WithdrawButtonItem(onClick = onWithdraw) }
            }
        },
    )
}

@Composable
internal fun detailContent(
    onNavigationUp: () -> Unit,
) {
    val context = LocalContext.current
    val viewModel = hiltViewModel<app.npf2.NpfViewModel>()
    // Keyed on context and viewModel, so the action is rebuilt only when one of them changes and
    // the button keeps the same click handler across recompositions.
    val withdraw = remember(context, viewModel) {
        ErrorSupportAction(
            context = context,
            viewModel = viewModel,
        )
    }
    detailScreen(
        onNavigationUp = onNavigationUp,
        onWithdraw = withdraw,
    )
}
