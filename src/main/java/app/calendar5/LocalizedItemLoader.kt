/*
 * Loads one localized item for the source's id in the calendar's current language. For a cached
 * source, it also replaces that id's entry in the shared item map with a fresh copy.
 */
package app.calendar5

import kotlinx.coroutines.sync.withLock

/**
 * 単一ローカライズリソースをロードするクラス。
 *
 * [GetLocalizedItemUseCase] を使用して現在の言語設定に応じたリソースをロードし、
 * 必要に応じて [CalendarBodyLambda] が保持する [ContentData] を更新します。
 *
 */
class LocalizedItemLoader(
    private val source: ContentData,
    private val localeContext: CalendarBodyLambda,
) {
    suspend operator fun invoke(): Any? {
        val useCase = localeContext.useCase
        val languageCode = localeContext.locale.language
        val caller = source.id
        // For cached sources the load result goes through handleResult and is then discarded. The
        // method returns the copied map entry instead, or null when the map has no entry for this
        // id.
        return if (source.isCached) {
            handleResult(useCase.load(languageCode, caller, LocalizedItemOptions()))
            // Reading and replacing the entry under itemsMutex stops other coroutines from
            // swapping it in between.
            localeContext.itemsMutex.withLock {
                val item = localeContext.items[caller]
                if (item != null) {
                    val newItem = ContentData.copyOf(item)
                    localeContext.items[caller] = newItem
                    newItem
                } else {
                    null
                }
            }
        } else {
            // Uncached sources return handleResult's value directly, with null passed for every
            // optional argument.
            handleResult(useCase.load(languageCode, caller, null, null, null, null, null, null))
        }
    }
}
