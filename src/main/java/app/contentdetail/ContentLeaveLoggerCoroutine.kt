/*
 * Reports that the user left a content access session, at most once per session id, as a
 * two-argument suspend lambda run on a CoroutineScope. invoke builds a fresh copy through create
 * and runs invokeSuspend straight through. invokeSuspend never suspends and returns Unit. The last
 * reported id is kept in the view model's SavedStateHandle under vm_last_leaved_access_session_id,
 * and that entry is the only state shared between runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contentdetail

import app.analytics.AnalyticsEventType
import analytics.AccessSessionId
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import draravan.ContentAccessSession
import timber.log.Timber

class ContentLeaveLoggerCoroutine(
    val viewModel: ContentDetailViewModel,
    val session: ContentAccessSession,
    completion: Continuation<in ContentLeaveLoggerCoroutine>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ContentLeaveLoggerCoroutine(
            viewModel,
            session,
            completion as Continuation<in ContentLeaveLoggerCoroutine>
        ) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as ContentLeaveLoggerCoroutine)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows if the coroutine was started with a failure, before anything is logged or sent.
        result.getOrThrow()
        Timber.tag("ContentDetailPageViewModel")
        Timber.d(
            "ContentLeave [lastLeaved = " +
                viewModel.savedStateHandle.get<AccessSessionId>("vm_last_leaved_access_session_id") +
                ", isAccessed = " + session.isAccessed + "] : " + session
        )
        val savedStateHandle = viewModel.savedStateHandle
        val lastLeavedId = savedStateHandle.get<AccessSessionId>("vm_last_leaved_access_session_id")
        val accessSessionId = session.accessSessionId
        // A session that has already been reported as left is not reported again.
        val isAlreadyLeaved = lastLeavedId != null && accessSessionId == lastLeavedId
        if (session.isAccessed && !isAlreadyLeaved) {
            // The id is stored before the event goes out. For example, leaving session B after A
            // records B and sends once, and a second run for B finds the ids equal and sends
            // nothing.
            savedStateHandle["vm_last_leaved_access_session_id"] = accessSessionId
            session.sendEvent(viewModel.eventChannel, AnalyticsEventType.CONTENT_LEAVE)
        }
        return Unit
    }
}
