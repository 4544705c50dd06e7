/*
 * Network-connected constraint: applies when workSpec.j.a is NetworkType.CONNECTED, is unmet
 * unless the network is both connected and validated, and reports id 7.
 */
package work.constraints

import androidx.work.NetworkType
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker

/**
 * ネットワークの接続有無を定期処理の実行条件とする
 */
class NetworkConnectedController(
    networkTracker: ConstraintTracker<NetworkState>
) : ConstraintController<NetworkState>(networkTracker) {

    override val constraintId: Int = 7

    override fun requiresConstraint(workSpec: WorkSpec): Boolean =
        workSpec.j.a == NetworkType.CONNECTED

    /**
     * A network that is connected but not validated still counts as unmet.
     */
    override fun isUnmet(value: NetworkState): Boolean =
        !value.isConnected || !value.isValidated
}
