/*
 * Wraps a drawable resource and an optional year, and loads the drawable once at construction to
 * expose its height-to-width ratio. Equality and hashing use context, resource and year.
 */
package app.home.ui

import android.content.Context
import android.graphics.drawable.VectorDrawable
import androidx.annotation.DrawableRes

class DorveRenYearMonthImage(
    private val context: Context,
    @param:DrawableRes private val monthImage: Int,
    private val year: Int?,
) {
    /**
     * The resource must be a VectorDrawable, or this cast throws during construction.
     */
    private val vectorDrawable = context.getDrawable(monthImage) as VectorDrawable
    /**
     * Height over width; a drawable 200 high and 100 wide gives 2.0.
     */
    val aspectRatio =
        (vectorDrawable.intrinsicHeight.toFloat()) / (vectorDrawable.intrinsicWidth.toFloat())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DorveRenYearMonthImage) return false

        if (context != other.context) return false
        if (monthImage != other.monthImage) return false
        if (year != other.year) return false

        return true
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + monthImage.hashCode()
        result = 31 * result + (year?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DorveRenYearMonthImage(context=${context}, monthImage=${monthImage}, year=${year})"
    }


}
