package app.calendar5

import app.api.AuthApi
import environment.AndroidLocaleResolver
import environment.getLanguage

// Calls the auth API with the current language and no further arguments.
class ClearSettingsJob(
    private val owner: UserSessionHelper,
) {
    suspend fun invoke() {
            // Both casts succeed only when the helper came from the (dispatcher, authApi,
            // languageProvider) constructor.
            val lang  = (owner.dateTimeProvider as AndroidLocaleResolver).getLanguage()
            (owner.userRepository as AuthApi).clearSettings(lang, null, null, null, null, null, null)
    }
}
