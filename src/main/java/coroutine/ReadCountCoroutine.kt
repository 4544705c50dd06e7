package coroutine

import kotlin.jvm.internal.Ref

// Loads the value and its count; when loading fails, the count comes from saving the last loaded value.
private suspend fun readCount(
    result: Ref.ObjectRef<Any?>,
    content: Content<Any?>,
    readCount: Ref.IntRef
) {
    // If load throws, result.element keeps the caller's earlier value, and saving that value
    // supplies the count.
    try {
        // 먼저 읽기
        result.element = content.load()
        readCount.element = content.counter().count()
        return
    } catch (e: EventLogger) {
        readCount.element = content.save(result.element, true)
    }
}
