package app.calendar5

import app.api.MiscApi
import environment.LocaleResolver
import navigation.ResolvedLimitedUrl
import repository.NpfRepository

/**
 * What LocalizedUrlBuilder resolves a limited URL with: the app's language, the backend's misc API
 * and the signed-in account (its country).
 */
class LocalizedUrlDependencies(
    val languageProvider: LocaleResolver,
    val urlApi: MiscApi,
    val npfRepository: NpfRepository,
)

/** Resolves [limitedUrl] at the backend to the page to open, in the user's language and country. */
suspend fun buildLocalizedUrl(localizedUrlBuilder: LocalizedUrlDependencies, limitedUrl: String): ResolvedLimitedUrl =
    LocalizedUrlBuilder(localizedUrlBuilder, limitedUrl).build()
