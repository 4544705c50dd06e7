package work.constraints

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.ConstraintTracker

/**
 * 充電中か否かを定期処理の実行条件とする
 */
class ChargingController(tracker: ConstraintTracker<Boolean>) : ConstraintController<Boolean>(tracker) {

    /**
     * Id 9 is reported in ConstraintsUnmet.
     */
    override val constraintId: Int = 9

    override fun requiresConstraint(workSpec: WorkSpec): Boolean =
        workSpec.j.f

    /**
     * Unmet whenever the tracker reports false.
     */
    override fun isUnmet(value: Boolean): Boolean =
        !value
}
