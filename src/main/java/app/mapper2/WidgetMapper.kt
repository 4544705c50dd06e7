package app.mapper2

import app.cydato.DorveRenYearMonthDirection
import app.cydato.DorveRenMetadata
import app.cydato.MonthBuilder
import app.cydato.MeasureConstraints
import app.nintendo.model.CharacterType
import app.nintendo.model.RgbaColorCode
import app.net.model.Calendar as Calendar2

/**
 * Unrecognised position ids fall back to UNKNOWN and direction ids to NONE instead of failing,
 * so any calendar entry still yields metadata; the animation type is carried as it came. The skin
 * ip is narrowed from Long with toInt.
 */
fun toWidget(calendar: Calendar2): DorveRenMetadata {
  return DorveRenMetadata(
    id = calendar.id,
    ip = CharacterType.fromId(calendar.skinIp.toInt()),
    dorveRenYearMonthPosition = MeasureConstraints.entries.firstOrNull { it.id == calendar.datePosition } ?: MeasureConstraints.UNKNOWN,
    dorveRenYearMonthDirection = DorveRenYearMonthDirection.entries.firstOrNull { it.id == calendar.dateDirection } ?: DorveRenYearMonthDirection.NONE,
    dateColor = RgbaColorCode(calendar.dateColor),
    animationUrl = calendar.animationUrl,
    thumbnailUrl = calendar.thumbnailUrl,
    animationAssetId = calendar.animationAssetId,
    thumbnailAssetId = calendar.thumbnailAssetId,
    dorveRenType = MonthBuilder(calendar.animationType),
  )
}
