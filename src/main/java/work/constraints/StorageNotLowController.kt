/*
 * Storage-not-low constraint: applies when workSpec.j.e is true, is unmet whenever the tracker
 * reports false, and uses JobParameters' storage-not-low stop reason as its id.
 */
package work.constraints

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.StorageNotLowTracker
import android.app.job.JobParameters

/**
 * ストレージ空き容量が十分か否か
 */
class StorageNotLowController(
    storageNotLowTracker: StorageNotLowTracker
) : ConstraintController<Boolean>(storageNotLowTracker) {

    override val constraintId: Int = JobParameters.STOP_REASON_CONSTRAINT_STORAGE_NOT_LOW

    /**
     * 定期処理の実行条件が指定されているか？
     */
    override fun requiresConstraint(workSpec: WorkSpec): Boolean =
        workSpec.j.e

    override fun isUnmet(value: Boolean): Boolean =
        !value
}
