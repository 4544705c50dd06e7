package content

import app.calendar5.AccountService
import app.calendar5.TokenFetcher
import environment.AndroidLocaleResolver
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The home feed's access to one-time tokens of the signed-in account: the token fetcher, the
 * dispatcher it runs on, the language it asks in and the account service.
 */
class ContentHelper(
    val tokenFetcher: TokenFetcher,
    val dispatcher: CoroutineDispatcher,
    val localeResolver: AndroidLocaleResolver,
    val accountService: AccountService,
)
