package work.constraints

import androidx.work.Constraints
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.Flow
import androidx.work.impl.constraints.ConstraintsState

/**
 *　条件クラスの共通インターフェース
 */
interface WorkConstraint {

    /**
     * 定期処理の実行条件の変化を返す Flow
     */
    fun track(constraints: Constraints): Flow<ConstraintsState>

    /**
     * 定期処理の実行条件が指定されていて、かつ現在満たされていないか
     */
    fun isSatisfied(workSpec: WorkSpec): Boolean

    /**
     * 定期処理の実行条件が指定されているか
     */
    fun requiresConstraint(workSpec: WorkSpec): Boolean
}
