package app.calendar5

import app.nintendo.model.CharacterType
import app.widget2.CalendarWidgetAsset
import app.widget2.ContentWidgetItemList
import app.widget2.DateWidgetAsset

interface ResourceSource {
    /** The contents widget's items; throws when they cannot be loaded. */
    suspend fun fetchItem(): ContentWidgetItemList
    suspend fun fetchList(type: CharacterType, includeHidden: Boolean): CalendarWidgetAsset
    suspend fun fetchDetails(type: CharacterType): DateWidgetAsset
}
