package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * カレンダー全体の設定（enabled）と個別のゲームタイトル設定を持つ。
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.PutSettingCalendarRequestOfficialEventSettingInGameEventSetting")
data class PutSettingCalendarRequestOfficialEventSettingInGameEventSetting(
    val enabled: Boolean? = null,
    @SerialName("game_titles")
    val gameTitles: List<PutSettingCalendarRequestOfficialEventSettingInGameEventSettingGameTitlesInner>? = null
)
