package jsbridge

import kotlinx.coroutines.flow.Flow

/**
 * Something whose JS bridge answers ([T]) are sent to its web page: the page's bridge collects
 * [items] and passes each on.
 */
interface JsBridgeItemSource<T> {
    fun items(): Flow<T>
}
