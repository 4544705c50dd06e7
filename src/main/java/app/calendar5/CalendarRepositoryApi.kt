package app.calendar5

import app.cydato.DorveRenMetadata
import app.net.model.Calendar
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
    suspend fun downloadAssets(days: List<DorveRenMetadata>): Result<Unit>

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

    suspend fun fetchCalendars(): Result<List<Calendar>>

    suspend fun prepareAnimation(): Result<DorveRenMetadata>

    suspend fun refreshCache(): Result<List<DorveRenMetadata>>

    suspend fun setDayVisibility(visible: Boolean)
}
