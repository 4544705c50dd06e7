/*
 * Holds the metadata for a daily animation entry and derives from it the file paths under
 * daily_animation/<id>/ that its assets use.
 */
package app.cydato

import app.nintendo.model.CharacterType
import app.nintendo.model.RgbaColorCode as DateColorFormatter

data class DorveRenMetadata(
    val id: String,
    val ip: CharacterType,
    val dorveRenYearMonthPosition: MeasureConstraints,
    val dorveRenYearMonthDirection: DorveRenYearMonthDirection,
    val dateColor: DateColorFormatter,
    val animationUrl: String,
    val thumbnailUrl: String,
    val animationAssetId: String,
    val thumbnailAssetId: String,
    val dorveRenType: MonthBuilder,
){
    /**
     * With id "a1" and animationAssetId "m9", this gives "daily_animation/a1/m9.mov"; an empty
     * animationAssetId gives null.
     */
    val animationFilePath = if (animationAssetId.isEmpty()) null else "daily_animation/$id/${animationAssetId}.mov"
    val thumbnailFilePath = "daily_animation/$id/${thumbnailAssetId}.webp"
    /**
     * The list has two entries when an animation path exists and one otherwise, so its size
     * depends on animationAssetId.
     */
    val assetFilePaths: List<String> = if (animationFilePath != null) {
            listOf(animationFilePath, thumbnailFilePath)
    } else {
        listOf(thumbnailFilePath)
    }
}
