/*
 * Wraps a PutOfficialEventSettingRequest so that it serializes nested under the single key
 * official_event_setting.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PutSettingCalendarRequest(
  @SerialName("official_event_setting")
  val officialEventSetting: PutOfficialEventSettingRequest
)
