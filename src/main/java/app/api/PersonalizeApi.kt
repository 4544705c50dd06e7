package app.api

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Header

/**
 * The personalization endpoints. The app builds this client for its sync coordinator, whose
 * saveProfile resets the activity history that personalizes the feed (the personalized feed
 * itself comes through ContentsApi).
 */
interface PersonalizeApi {
    /** Erases the user's activity (browsing) history on the server. */
    @DELETE("personalize/history")
    suspend fun deleteActivityHistory(
        @Header("Accept-Language") language: String,
    ): Response<Unit>
}
