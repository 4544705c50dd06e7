package app.mapper2

import app.cydato.DorveRenDirection
import app.cydato.DorveRenMetadata
import app.cydato.DorveRenType
import app.cydato.MeasureConstraints
import app.nintendo.model.CharacterType
import app.net.model.Calendar as Calendar2

/**
 * Unrecognised position, direction or animation type ids fall back to UNKNOWN instead of failing,
 * so any calendar entry still yields metadata. The skin ip is narrowed from Long with toInt.
 */
fun toWidget(calendar: Calendar2): DorveRenMetadata {
  return DorveRenMetadata(
    id = calendar.id,
    ip = CharacterType.IpSelection.fromValue(calendar.skinIp.toInt()),
    position = MeasureConstraints.entries.firstOrNull { it.id == calendar.datePosition } ?: MeasureConstraints.UNKNOWN,
    direction = DorveRenDirection.entries.firstOrNull { it.id == calendar.dateDirection } ?: DorveRenDirection.UNKNOWN,
    dateColor = calendar.dateColor,
    animationUrl = calendar.animationUrl,
    thumbnailUrl = calendar.thumbnailUrl,
    animationAssetId = calendar.animationAssetId,
    thumbnailAssetId = calendar.thumbnailAssetId,
    type = DorveRenType.entries.firstOrNull { it.id == calendar.animationType } ?: DorveRenType.UNKNOWN,
  )
}
