package app.net.model

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ゲームタイトルごとの設定。
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.PutSettingCalendarRequestOfficialEventSettingInGameEventSettingGameTitlesInner")
data class PutSettingCalendarRequestOfficialEventSettingInGameEventSettingGameTitlesInner(
    @Required
    @SerialName("game_title_id")
    val gameTitleId: String,
    @Required
    @SerialName("display_off_term_type")
    val displayOffTermType: Long,
    val enabled: Boolean? = null
)
