/*
 * Holds one fetched widget configuration: image urls, fetch time, colour schema, date positions
 * and optional date colours. It is a plain class with hand-written equals, hashCode and toString
 * over all nine properties, so it compares by value without data-class extras such as copy.
 */
package app.mapper2

import app.nintendo.model.RgbaColorCode
import app.widget2.DayPosition as DateWidgetDayPosition
import app.widget2.MonthPosition as DateWidgetMonthPosition
import app.widget2.WidgetColorSchema

/**
 * Both date colours are nullable strings; null is handled explicitly in hashCode and toString.
 */
class WidgetsResponse(
  val largeImageUrl: String,
  val mediumImageUrl: String,
  val dateWidgetImageUrl: String,
  val serverTimeMillisOnFetched: Long,
  val colorSchema: WidgetColorSchema,
  val dateWidgetDayPosition: DateWidgetDayPosition,
  val dateWidgetMonthPosition: DateWidgetMonthPosition,
  val dateWidgetDayColor: String?,
  val dateWidgetMonthColor: String?,
) {
  /**
   * Two instances are equal only when all nine properties match, nullable colours included.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WidgetsResponse) return false

    if (largeImageUrl != other.largeImageUrl) return false
    if (mediumImageUrl != other.mediumImageUrl) return false
    if (dateWidgetImageUrl != other.dateWidgetImageUrl) return false
    if (serverTimeMillisOnFetched != other.serverTimeMillisOnFetched) return false
    if (colorSchema != other.colorSchema) return false
    if (dateWidgetDayPosition != other.dateWidgetDayPosition) return false
    if (dateWidgetMonthPosition != other.dateWidgetMonthPosition) return false
    if (dateWidgetDayColor != other.dateWidgetDayColor) return false
    if (dateWidgetMonthColor != other.dateWidgetMonthColor) return false

    return true
  }

  /**
   * Combines the properties with the multiplier 31, and a null colour contributes 0. Any property
   * added to equals must be added here too, or equal objects could hash differently.
   */
  override fun hashCode(): Int {
    var result = largeImageUrl.hashCode()
    result = 31 * result + mediumImageUrl.hashCode()
    result = 31 * result + dateWidgetImageUrl.hashCode()
    result = 31 * result + serverTimeMillisOnFetched.hashCode()
    result = 31 * result + colorSchema.hashCode()
    result = 31 * result + dateWidgetDayPosition.hashCode()
    result = 31 * result + dateWidgetMonthPosition.hashCode()
    result = 31 * result + (dateWidgetDayColor?.hashCode() ?: 0)
    result = 31 * result + (dateWidgetMonthColor?.hashCode() ?: 0)
    return result
  }

  /**
   * Labels itself GetWidgetsResponse rather than the class name and prints null colours as "null".
   */
  override fun toString(): String {
    return buildString {
      append("GetWidgetsResponse(")
      append("largeImageUrl=")
      append(largeImageUrl)
      append(", mediumImageUrl=")
      append(mediumImageUrl)
      append(", dateWidgetImageUrl=")
      append(dateWidgetImageUrl)
      append(", serverTimeMillisOnFetched=")
      append(serverTimeMillisOnFetched)
      append(", colorSchema=")
      append(colorSchema)
      append(", dateWidgetDayPosition=")
      append(dateWidgetDayPosition)
      append(", dateWidgetMonthPosition=")
      append(dateWidgetMonthPosition)
      append(", dateWidgetDayColor=")
      // Non-null colours are printed through a new RgbaColorCode, so that type's toString decides
      // their form.
      append(if (dateWidgetDayColor == null) "null" else RgbaColorCode(dateWidgetDayColor).toString())
      append(", dateWidgetMonthColor=")
      append(if (dateWidgetMonthColor == null) "null" else RgbaColorCode(dateWidgetMonthColor).toString())
      append(')')
    }
  }
}
