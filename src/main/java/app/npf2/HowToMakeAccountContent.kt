/*
 * Lays out the intro's account help page as one centred column: a title, body text, then the
 * sign-up and close buttons. Both callbacks go straight to the buttons, so the composable keeps no
 * state of its own. The caller's bottomPadding gets 16 dp added, so the buttons stay clear of
 * whatever space the caller reserves at the bottom.
 */
package app.npf2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui.components.AccentButton
import app.ui.components.TextButton
import com.jaldavan.aquavast.R

/**
 * The intro's help page: what the account is for, a button that opens the account's sign-up page
 * ([onCreateAccount]) and one that closes the page ([onClose]).
 */
@Composable
fun HowToMakeAccountContent(
    bottomPadding: Dp,
    onCreateAccount: () -> Unit,
    onClose: () -> Unit,
) {
    // spacedBy with CenterVertically keeps 24 dp between children and centres the whole group when
    // the column is taller than its content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.common.bgWhite)
            .padding(start = 24.dp, end = 24.dp, top = 48.dp, bottom = bottomPadding + 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.how_to_make_account_title),
            color = AppTheme.colors.common.black,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline.bold.lg,
        )
        // Title and body share black, centred text and differ only in style.
        Text(
            text = stringResource(R.string.how_to_make_account_body),
            color = AppTheme.colors.common.black,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.paragraph.reg.md,
        )
        // The fixed 274 dp width matches the decide button in FavoriteIpSelectBody.
        AccentButton(
            text = stringResource(R.string.how_to_make_account_create),
            onClick = onCreateAccount,
            modifier = Modifier.width(274.dp),
        )
        // Close is a plain text button with no fixed width, and it calls onClose directly.
        TextButton(text = stringResource(R.string.close), onClick = onClose)
    }
}
