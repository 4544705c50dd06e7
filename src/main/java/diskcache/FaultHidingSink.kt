package diskcache

import java.io.IOException
import okio.Buffer
import okio.Sink

/**
 * 쓰기 중 발생한 IOException 을 던지지 않고 onError 로 전달하는 Sink.
 * 한 번 실패한 뒤의 write 는 데이터를 버립니다.
 */
internal class FaultHidingSink(
    private val delegate: Sink,
    private val onError: (IOException) -> Unit,
) : Sink by delegate {
    private var failed = false

    override fun write(
        source: Buffer,
        byteCount: Long,
    ) {
        if (failed) {
            // Bytes are still taken from source after a failure, so callers see each write as
            // complete while the data is thrown away.
            source.skip(byteCount)
            return
        }

        try {
            delegate.write(source, byteCount)
        } catch (e: IOException) {
            // Only write checks this flag; flush and close still reach the delegate.
            failed = true
            onError(e)
        }
    }

    override fun flush() {
        try {
            delegate.flush()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }

    override fun close() {
        try {
            delegate.close()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }
}
