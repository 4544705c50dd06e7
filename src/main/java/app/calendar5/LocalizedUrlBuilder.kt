/*
 * Turns a limited URL into the final address to open, together with whether to show it full
 * screen. It asks the URL API to resolve the address in the device language, then appends that
 * language and the account's country as query parameters. When no account is present, the country
 * parameter is still added, with no value.
 */
package app.calendar5

import android.net.Uri
import app.mapper2.unwrap
import app.net.model.ResolveLimitedUrlRequest
import app.net.model.ResolveLimitedUrlResponse
import environment.getLanguage
import kotlinx.coroutines.flow.first
import navigation.ResolvedLimitedUrl

class LocalizedUrlBuilder(
    private val dependencies: LocalizedUrlDependencies,
    private val url: String,
) {

    suspend fun build(): ResolvedLimitedUrl {
        val language = dependencies.languageProvider.getLanguage()

        val result = dependencies.urlApi.resolveLimitedUrl(
            language,
            ResolveLimitedUrlRequest(
                url = url,
            ),
            null,
            null,
            null,
            null,
            null,
            null,
        )

        // The account is read after the API call returns.
        val nintendoAccount = dependencies.npfRepository.currentNintendoAccount.first()

        val countryCode = nintendoAccount?.country

        val response = result.unwrap()
        // The when has no else branch, so adding a new response type stops compilation until it is
        // handled here.
        val openFullScreenWebView = when (response.type) {
            ResolveLimitedUrlResponse.Type.FULLSCREEN -> true
            ResolveLimitedUrlResponse.Type.EMBED -> false
        }
        val builder = Uri.parse(response.url).buildUpon()
        builder.appendQueryParameter("lang", language)
        // The country is uppercased before being added; the lang parameter uses the language as
        // given.
        builder.appendQueryParameter("country", countryCode?.uppercase() ?: "")
        return ResolvedLimitedUrl(openFullScreenWebView, builder.build())
    }
}
