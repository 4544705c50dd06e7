/*
 * Implements DebugSource with a debug API, a language resolver, a storage helper and a dispatcher;
 * only debugApi is kept as a property.
 */
package app.calendar5

import app.api.DebugApi
import app.support.ComposeUtils
import environment.AndroidLocaleResolver
import kotlinx.coroutines.CoroutineDispatcher

class DebugRepository(
    private val debugApi: DebugApi,
    languageProvider: AndroidLocaleResolver,
    secureStorage: ComposeUtils,
    dispatcher: CoroutineDispatcher,
) : DebugSource
