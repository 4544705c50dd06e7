/*
 * Charging constraint: applies only when workSpec.j.f is true, is unmet whenever the tracker
 * reports false, and tags unmet states with WorkInfo's charging stop reason.
 */
package work.constraints

import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.ConstraintTracker

/**
 * 充電中か否かを定期処理の実行条件とする
 */
class ChargingController(tracker: ConstraintTracker<Boolean>) : ConstraintController<Boolean>(tracker) {

    /**
     * The charging stop reason id is reported in ConstraintsUnmet.
     */
    override val constraintId: Int = WorkInfo.STOP_REASON_CONSTRAINT_CHARGING

    override fun requiresConstraint(workSpec: WorkSpec): Boolean =
        workSpec.j.f

    override fun isUnmet(value: Boolean): Boolean =
        !value
}
