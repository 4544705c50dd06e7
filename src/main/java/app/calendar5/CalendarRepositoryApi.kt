package app.calendar5

import app.cydato.Asset
import app.cydato.DorveRenMetadata
import app.nintendo.model.CharacterType
import java.time.LocalDate

/**
 * Completable supplies awaitCompletion, which the implementation uses to clear its cached days.
 */
interface CalendarRepositoryApi : Completable {

    /**
     * With useCache true, only days already held in memory are returned; with false, days are
     * fetched again.
     */
    suspend fun getDaysOfType(type: CharacterType, useCache: Boolean): Map<LocalDate, DorveRenMetadata>

    /**
     * カレンダー情報を保存します。
     */
    suspend fun saveDays(days: List<DorveRenMetadata>): Result<Unit>

    /**
     * 必要なアニメーションファイルをダウンロードします。
     */
    suspend fun downloadAssets(days: List<DorveRenMetadata>): Boolean

    /**
     * カレンダーをリフレッシュします。
     */
    suspend fun refreshCalendars()

    /**
     * イベントをリフレッシュします。
     */
    suspend fun refreshEvents()

    /**
     * 対象日のデータを読み込みます。
     */
    suspend fun loadDay(date: LocalDate)

    /** Downloads the assets of [days]; one asset a day, in their order. */
    suspend fun fetchCalendars(days: List<DorveRenMetadata>): List<Asset>

    /** Every day's metadata, fetched again. */
    suspend fun prepareAnimation(): List<DorveRenMetadata>

    /** Whether the daily animation is to play (the stored setting). */
    suspend fun refreshCache(): Boolean

    /** The day whose animation was last played, if any. */
    suspend fun lastShownDate(): LocalDate?

    suspend fun setDayVisibility(visible: Boolean)
}
