/*
 * Treats the battery-not-low condition as unmet when the tracker reports false, applies only when
 * workSpec.j.c is true, and reports unmet states under id 5.
 */
package work.constraints

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.ConstraintTracker

class BatteryNotLowController(
    batteryNotLowTracker: ConstraintTracker<Boolean>
) : ConstraintController<Boolean>(batteryNotLowTracker) {

    override val constraintId: Int = 5

    override fun requiresConstraint(workSpec: WorkSpec): Boolean =
        workSpec.j.c

    override fun isUnmet(value: Boolean): Boolean =
        !value
}
