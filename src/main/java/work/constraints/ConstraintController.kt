/*
 * Turns a shared ConstraintTracker into a Flow of met or unmet states, while subclasses supply the
 * id, the requirement test and isUnmet. Listeners register and leave under tracker.lock: the first
 * one starts tracking, and removing the last one stops it.
 */
package work.constraints

import androidx.work.Constraints
import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import androidx.work.impl.constraints.ConstraintsState
import work.constraints.TrackerListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import work.constraints.trackers.TRACKER_TAG

/**
 * 各条件の抽象クラス
 */
abstract class ConstraintController<T>(
    val tracker: ConstraintTracker<T>
) : WorkConstraint {

    abstract val constraintId: Int

    override fun track(constraints: Constraints): Flow<ConstraintsState> = callbackFlow {
        val callbackFlowScope = this

        // Each collection gets its own listener, which maps every tracker value to ConstraintsMet
        // or ConstraintsUnmet(constraintId) on this flow's channel.
        val listener = object : TrackerListener<T> {
            override fun onChanged(value: T) {
                callbackFlowScope.channel.trySend(
                    if (isUnmet(value)) ConstraintsState.ConstraintsUnmet(constraintId) else ConstraintsState.ConstraintsMet
                )
            }
        }

        // 最初のリスナー登録時に現在の状態を読み込んで監視を開始し、登録したリスナーへ現在の状態を通知する
        synchronized(tracker.lock) {
            if (tracker.listeners.add(listener)) {
                // The first listener reads system state before startTracking, so currentState is
                // valid for it and for later listeners.
                if (tracker.listeners.size == 1) {
                    tracker.currentState = tracker.readSystemState()
                    Logger.d().a(TRACKER_TAG, "${tracker.javaClass.simpleName}: initial state = ${tracker.currentState}")
                    tracker.startTracking()
                }
                // Emits the current state at once, so a collector need not wait for a change.
                listener.onChanged(tracker.currentState)
            }
        }
        awaitClose {
            // 最後のリスナーが外れたら監視を終了する
            synchronized(tracker.lock) {
                // Stops tracking only if this listener was registered and no listeners remain.
                if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                    tracker.stopTracking()
                }
            }
        }
    }

    /**
     * tracker の値では条件が満たされていないか
     */
    abstract fun isUnmet(value: T): Boolean

    /**
     * Returns true when the work requires this constraint and a fresh readSystemState is unmet.
     */
    override fun isSatisfied(workSpec: WorkSpec): Boolean =
        requiresConstraint(workSpec) && isUnmet(tracker.readSystemState())
}
