/*
 * Runs one HTTP request under a deadline. execute starts the fetch on ioDispatcher and a sibling
 * timer on timeoutJobDispatcher; once timeoutMillis passes, the timer cancels a still-running
 * fetch with the private TimeoutException, which execute catches and turns into an HttpResponse
 * built from 0, null and "timeout".
 */
package com.jaldavan.npf.sdk.core

import http.HttpRequest
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class TimedRequest(
    private val requestParams: HttpRequest,
    private val timeoutMillis: Int,
    private val maxRetries: Int,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val timeoutJobDispatcher: CoroutineDispatcher = Dispatchers.IO
) : RequestExecutor {

    override suspend fun execute(): HttpResponse = coroutineScope {
        val fetch = async {
            fetchResponse()
        }

        // Cancels the fetch once the timeout has elapsed
        val timeoutJob = launch(timeoutJobDispatcher) {
            delay(timeoutMillis.toLong())
            // Only a fetch still in progress is cancelled, so a response that finished first is
            // kept.
            if (fetch.isActive) {
                fetch.cancel(TimeoutException())
            }
        }
        try {
            fetch.await()
        } catch (e: TimeoutException) {
            HttpResponse(0, null, "timeout")
        } finally {
            // coroutineScope waits for its children, so without this cancel every call would last
            // the full timeout even after a fast response.
            timeoutJob.cancel(null)
        }
    }

    private suspend fun fetchResponse(): HttpResponse = withContext(ioDispatcher) {
        fetchData(this@TimedRequest)
    }

    private fun readBytes(inputStream: InputStream): ByteArray =
        inputStream.use { input ->
            BufferedInputStream(input).use { buffered ->
                val output = ByteArrayOutputStream()
                val buffer = ByteArray(512)
                // Copies in 512-byte chunks until read returns -1; a 1200-byte body takes reads of
                // 512, 512 and 176.
                while (true) {
                    val bytesRead = buffered.read(buffer)
                    if (bytesRead == -1) {
                        break
                    }
                    output.write(buffer, 0, bytesRead)
                }
                output.toByteArray()
            }
        }

    private fun toString(bytes: ByteArray): String = String(bytes, StandardCharsets.UTF_8)

    /**
     * As a CancellationException it stops the fetch without failing the enclosing scope, and await
     * rethrows it for the catch in execute.
     */
    private class TimeoutException : CancellationException()

    private companion object {
        private const val TAG = "z0"
    }
}
