/*
 * Publishes a list of messages to a Pub/Sub topic on the IO dispatcher and reports the outcome as
 * a Result. Each input message's data and attributes become a PubsubMessage, and a Pubsub client
 * is built with the caller's token and the application name. The publish call is queued on a
 * batch, and PublishCallback turns its asynchronous reply into the end of the suspended coroutine.
 * Callback failures and IOExceptions come back as Result.failure, while any other exception
 * propagates to the caller.
 */
package com.jaldavan.npf.sdk.core

import com.google.api.services.pubsub.Pubsub
import com.google.api.services.pubsub.model.PublishRequest
import com.google.api.services.pubsub.model.PublishResponse
import com.google.api.services.pubsub.model.PubsubMessage
import java.io.IOException
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PubsubPublisher(
    private val applicationName: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : PublishClient {
    private class PublishCallback(private val continuation: Continuation<Unit>) :
        p6.a_2<PublishResponse>() {
        /**
         * When error is null, the code becomes -1 and the message a fixed text, so the thrown
         * error always carries both.
         */
        override fun onFailure(error: q6.a_2?, headers: t6.g_2) {
            val exception =
                PublishClient.PublishResponseError(
                    error?.f() ?: -1,
                    error?.j() ?: "Publish failed. Unknown error returned."
                )
            // The exception is rethrown from suspendCoroutine in publish, where the catch for
            // PublishResponseError wraps it in Result.failure.
            continuation.resumeWithException(exception)
        }

        override fun onSuccess(response: PublishResponse, headers: t6.g_2) {
            continuation.resume(Unit)
        }
    }

    override suspend fun publish(
        token: String,
        topic: String,
        messages: List<PublishMessage>
    ): Result<Unit> = withContext(ioDispatcher) {
        try {
            // Index it maps input position to output position, so message order is preserved and
            // an empty list yields an empty request.
            val pubsubMessages: List<PubsubMessage> = List(messages.size) {
                val message = PubsubMessage()
                message.j(messages[it].data)
                message.f(messages[it].attributes)
                message
            }

            val publishRequest = PublishRequest()
            publishRequest.f(pubsubMessages)

            val api = n6.a_2()
            api.h(token)

            val transport = u6.c_2()
            val jsonFactory = x6.a_2.a_3.a

            // The mTLS endpoint is only used when the environment forces it
            val useMtlsEndpoint = System.getenv("GOOGLE_API_USE_MTLS_ENDPOINT") ?: "auto"
            // Only the exact value "always" switches endpoints; unset (defaulting to "auto") or
            // any other value keeps the regular host.
            val rootUrl = if (useMtlsEndpoint != "always") {
                "https://pubsub.googleapis.com/"
            } else {
                "https://pubsub.mtls.googleapis.com/"
            }

            val parserBuilder = w6.c_2.a_2(jsonFactory)
            parserBuilder.b = Collections.emptySet()
            val requestInitializer = w6.c_2(parserBuilder)

            val builder = Pubsub.Builder(transport, rootUrl, requestInitializer, api)
            builder.f = "batch"
            builder.g = applicationName
            val pubsub = Pubsub(builder)

            val batchRequest = o6.a_2(pubsub.a.b as t6.l_2)
            val batchPath = pubsub.d
            // Falls back to the default batch path when none is configured
            if (A6.h_2.y(batchPath)) {
                batchRequest.a = t6.d_2("${pubsub.b}batch")
            } else {
                batchRequest.a = t6.d_2("${pubsub.b}$batchPath")
            }

            // The continuation is handed to PublishCallback before the batch call below, so that
            // callback alone decides how this suspension resumes.
            suspendCoroutine { continuation: Continuation<Unit> ->
                pubsub.Projects().Topics()
                    .Publish(topic, publishRequest)
                    .d(batchRequest, PublishCallback(continuation))

                batchRequest.a()
            }
            // Reached only when the callback resumed with Unit.
            Result.success(Unit)
        } catch (e: PublishClient.PublishResponseError) {
            Result.failure(e)
        } catch (e: IOException) {
            Result.failure(e)
        }
    }
}
