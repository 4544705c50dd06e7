/*
 * Unmetered-network constraint: applies to UNMETERED work, and on Android R and later also to
 * TEMPORARILY_UNMETERED; it is unmet when disconnected or metered and reports id 7.
 */
package work.constraints

import android.os.Build
import androidx.work.NetworkType
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker

/**
 * ネットワークが従量制でないか否かを定期処理の実行条件とする
 */
class NetworkUnmeteredController(
    networkTracker: ConstraintTracker<NetworkState>
) : ConstraintController<NetworkState>(networkTracker) {

    override val constraintId: Int = 7

    /**
     * 定期処理の実行条件が指定されているか？
     */
    override fun requiresConstraint(workSpec: WorkSpec): Boolean =
        workSpec.j.a.let {
            // && binds before ||, so UNMETERED matches on every version, while
            // TEMPORARILY_UNMETERED matches only when SDK_INT is at least R.
            it == NetworkType.UNMETERED ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && it == NetworkType.TEMPORARILY_UNMETERED
        }

    /**
     * 条件が満たされていないか？
     */
    override fun isUnmet(value: NetworkState): Boolean =
        !value.isConnected || value.isMetered
}
