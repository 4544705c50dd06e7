/*
 * Two kinds of display asset that share one set of properties: a still image, and an animation
 * that also carries the path to its animation file. Code that holds an Asset can read the shared
 * fields without knowing which kind it has, and a `when` over the sealed type must handle both
 * cases.
 */
package app.cydato

import app.nintendo.model.CharacterType
import app.nintendo.model.RgbaColorCode as DateColorFormatter

/**
 * Sealed, so Image and Animation are the only subclasses, and the compiler can check that a `when`
 * covers both.
 */
sealed class Asset (
    open val id: String,
    open val ip: CharacterType,
    open val dorveRenYearMonthPosition: MeasureConstraints,
    open val dorveRenYearMonthDirection: DorveRenYearMonthDirection,
    open val dateColor: DateColorFormatter,
    open val imageFilePath: String,
    open val dorveRenType: MonthBuilder
) {
    /**
     * Its data-class equals, hashCode and copy cover exactly the shared constructor properties.
     */
    data class Image(
        override val id: String,
        override val ip: CharacterType,
        override val dorveRenYearMonthPosition: MeasureConstraints,
        override val dorveRenYearMonthDirection: DorveRenYearMonthDirection,
        override val dateColor: DateColorFormatter,
        override val imageFilePath: String,
        override val dorveRenType: MonthBuilder,
    ): Asset (
        id = id,
        ip = ip,
        dorveRenYearMonthPosition = dorveRenYearMonthPosition,
        dorveRenYearMonthDirection = dorveRenYearMonthDirection,
        dateColor = dateColor,
        imageFilePath = imageFilePath,
        dorveRenType = dorveRenType
    )
    /**
     * Unlike Image, its equality and copy also take animationFilePath into account.
     */
    data class Animation(
        override val id: String,
        override val ip: CharacterType,
        override val dorveRenYearMonthPosition: MeasureConstraints,
        override val dorveRenYearMonthDirection: DorveRenYearMonthDirection,
        override val dateColor: DateColorFormatter,
        override val imageFilePath: String,
        override val dorveRenType: MonthBuilder,
        val animationFilePath: String,
        ): Asset (
        id = id,
        ip = ip,
        dorveRenYearMonthPosition = dorveRenYearMonthPosition,
        dorveRenYearMonthDirection = dorveRenYearMonthDirection,
        dateColor = dateColor,
        imageFilePath = imageFilePath,
        dorveRenType = dorveRenType
    )
}
