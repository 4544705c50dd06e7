/*
 * A centred Compose screen with a title, a message and a single button, all text taken from string
 * resources. Pressing the button hands the given address to the system as a view intent, leaving
 * what opens it up to the platform. The screen holds no state and needs no call order beyond the
 * caller supplying the address.
 */
package com.jaldavan.aquavast.feature.onboarding.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldavan.aquavast.R

/**
 * The `unavailable` onboarding destination: the app can't be used in this country or region, or
 * with this account. The only way on is the account FAQ at [faqUrl].
 */
@Composable
fun OnboardingUnavailableScreen(faqUrl: String) {
    // The context is read here, during composition, because a CompositionLocal cannot be read
    // inside the click lambda, which later uses it to start the activity.
    val context = LocalContext.current
    // The Scaffold's inner padding is applied before the 24dp horizontal padding, so the column
    // stays inside whatever space the Scaffold reports.
    Scaffold { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.onboarding_unavailable_title),
                style = MaterialTheme.typography.titleLarge,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(R.string.onboarding_unavailable_message),
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
            )
            // Each press parses faqUrl into a Uri and starts an ACTION_VIEW activity for it from
            // the composition's context.
            TextButton(onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(faqUrl))) }) {
                Text(text = stringResource(R.string.faq_header_title))
            }
        }
    }
}
