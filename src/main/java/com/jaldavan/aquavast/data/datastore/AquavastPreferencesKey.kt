/*
 * Defines typed DataStore preference keys as singleton objects, each pairing a value type with a
 * Preferences.Key. Each object hands its key factory, such as stringPreferencesKey, to the base
 * constructor, which builds the key once from the object's class name. Callers read and write
 * DataStore through preferencesKey, so the stored name always equals the object name. The type
 * argument and the factory must agree, because the factory's return type is checked against
 * Preferences.Key<T>.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * T is bounded by Any, so no key can declare a nullable value type; absence is left to the
 * DataStore read itself. The factory is only a constructor parameter and is used once. this::class
 * resolves to the concrete subclass even during base construction. A subclass without a simple
 * name, such as an anonymous object, makes the !! throw when it is created.
 */
abstract class AquavastPreferencesKey<T : Any>(
    keyFactory: (String) -> Preferences.Key<T>,
) {
    // The key name is the simple class name without any enclosing-class prefix.
    val preferencesKey: Preferences.Key<T> =
        keyFactory(this::class.simpleName!!.substringAfterLast('$'))

    /**
     * The stored name here becomes "EncryptedAccessToken". Renaming this object changes that name,
     * and values saved under the old name are no longer found.
     */
    data object EncryptedAccessToken : AquavastPreferencesKey<String>(::stringPreferencesKey)
    data object EncryptedRefreshToken : AquavastPreferencesKey<String>(::stringPreferencesKey)
    data object BaaSDeviceAccount : AquavastPreferencesKey<String>(::stringPreferencesKey)
    data object FirstDayOfWeek : AquavastPreferencesKey<String>(::stringPreferencesKey)

    /**
     * Boolean keys like this one hold flags that callers toggle through the shared preferencesKey.
     */
    data object HasOpenedOSCalendarOnboardingDialog : AquavastPreferencesKey<Boolean>(::booleanPreferencesKey)

    // Calendar
    data object DefaultCalendarId : AquavastPreferencesKey<String>(::stringPreferencesKey)
    /**
     * stringSetPreferencesKey stores the whole Set<String> as one value. Adding or removing an
     * entry means writing back a new set.
     */
    data object InvisibleCalendarIds : AquavastPreferencesKey<Set<String>>(::stringSetPreferencesKey)
    /**
     * Int keys store plain integers. Any unit or meaning is applied by the code that reads them.
     */
    data object DefaultCalendarDuration : AquavastPreferencesKey<Int>(::intPreferencesKey)
    data object DefaultNotificationTime : AquavastPreferencesKey<Int>(::intPreferencesKey)
    data object ShouldShowCalendarLink : AquavastPreferencesKey<Boolean>(::booleanPreferencesKey)
    data object ShouldAskBeforeToHideOfficialEvent : AquavastPreferencesKey<Boolean>(::booleanPreferencesKey)
    data object HasOpenedAddScheduleOnboardingDialog : AquavastPreferencesKey<Boolean>(::booleanPreferencesKey)

    // News
    data object HasOpenedAboutNewsDialog : AquavastPreferencesKey<Boolean>(::booleanPreferencesKey)
    data object NewsFavoriteOnlyFilterEnabled : AquavastPreferencesKey<Boolean>(::booleanPreferencesKey)
    data object NewsUnreadOnlyFilterEnabled : AquavastPreferencesKey<Boolean>(::booleanPreferencesKey)

    // IP Select
    data object IsIpSelectCompleted : AquavastPreferencesKey<Boolean>(::booleanPreferencesKey)
    /**
     * The selection is kept as an Int rather than a String, so readers get the number directly.
     */
    data object SelectedIp : AquavastPreferencesKey<Int>(::intPreferencesKey)

    // ランダムIP表示設定
    data object HasOpenedAboutIpSkinSelectDialog : AquavastPreferencesKey<Boolean>(::booleanPreferencesKey)
    data object RandomIpEnabled : AquavastPreferencesKey<Boolean>(::booleanPreferencesKey)
    /**
     * The date is stored as a String, and its format is whatever the writing code produces.
     */
    data object RandomIpSkinUpdatedDate : AquavastPreferencesKey<String>(::stringPreferencesKey)
    data object SkinSelectionBackupDataList : AquavastPreferencesKey<String>(::stringPreferencesKey)
    data object RandomEmptyScheduleImageId : AquavastPreferencesKey<String>(::stringPreferencesKey)
    data object RandomEmptyScheduleImageUpdatedDate : AquavastPreferencesKey<String>(::stringPreferencesKey)

    // IP Event Favorite
    data object HasOpenedAboutFavoriteIpDialog : AquavastPreferencesKey<Boolean>(::booleanPreferencesKey)

    // Content Favorite
    data object HasOpenedAboutFavoriteContentDialog : AquavastPreferencesKey<Boolean>(::booleanPreferencesKey)

    // Browsing History
    data object BrowsingHistoryFavoriteOnlyFilterEnabled : AquavastPreferencesKey<Boolean>(::booleanPreferencesKey)
    data object HasOpenedAboutBrowsingHistoryDialog : AquavastPreferencesKey<Boolean>(::booleanPreferencesKey)

    data object IsDailyNotificationIntroductionConfirmed : AquavastPreferencesKey<Boolean>(::booleanPreferencesKey)

    /**
     * Long keys hold 64-bit values, suitable for epoch-style timestamps produced by the writer.
     */
    data object LastPausedAt : AquavastPreferencesKey<Long>(::longPreferencesKey)

    data object DraraVan : AquavastPreferencesKey<String>(::stringPreferencesKey)

    // 連続アクセスセッション生成
    data object ContinuousAccessSession : AquavastPreferencesKey<String>(::stringPreferencesKey)

    // ページ更新セッション生成
    data object ContentFeedUpdateSession : AquavastPreferencesKey<String>(::stringPreferencesKey)

    // 連続インプレッション情報をキャッシュ
    data object ContentImpressionSessionList : AquavastPreferencesKey<String>(::stringPreferencesKey)

    // チュートリアル
    data object IsOnboardingCompleted : AquavastPreferencesKey<Boolean>(::booleanPreferencesKey)

    // Content Movie自動再生
    data object IsMovieContentAutoPlayEnabled : AquavastPreferencesKey<Boolean>(::booleanPreferencesKey)
    /**
     * This is a Long, like LastPausedAt, so it can be compared numerically with another Long read
     * from the store.
     */
    data object MovieContentAutoPlayExpiresAt : AquavastPreferencesKey<Long>(::longPreferencesKey)

    // Content Panel Movie 再生のユーザ設定
    data object IsContentPanelMoviePlayEnabled : AquavastPreferencesKey<Boolean>(::booleanPreferencesKey)

    // デイリーアニメーション再生設定
    data object DorveRenPlayEnabled : AquavastPreferencesKey<Boolean>(::booleanPreferencesKey)

    // デイリーアニメーション再生済み日時
    data object DorveRenLastPlayedDate : AquavastPreferencesKey<String>(::stringPreferencesKey)

    // デイリーアニメーションインプレッショントラッキング（最後に送信した日時）
    data object LastDorveRenImpressedDate : AquavastPreferencesKey<String>(::stringPreferencesKey)

    // デイリーアニメーションインプレッショントラッキング（最後に送信したID）
    data object LastDorveRenImpressedId : AquavastPreferencesKey<String>(::stringPreferencesKey)
}
