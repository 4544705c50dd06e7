/*
 * Metered-network constraint: applies when workSpec.j.a is NetworkType.METERED and reports id 7
 * when unmet.
 */
package work.constraints

import androidx.work.Logger
import androidx.work.NetworkType
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker

class NetworkMeteredController(
    tracker: ConstraintTracker<NetworkState>
) : ConstraintController<NetworkState>(tracker) {

    companion object {
        private val TAG: String = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }

    override val constraintId: Int = 7

    override fun requiresConstraint(workSpec: WorkSpec): Boolean =
        workSpec.j.a == NetworkType.METERED

    /**
     * Unmet if disconnected or on an unmetered network; only a connected, metered network
     * satisfies it.
     */
    override fun isUnmet(value: NetworkState): Boolean =
        !value.isConnected || !value.isMetered
}
