package app.api

/**
 * The personalization endpoints. The app builds this client and hands it to its sync
 * coordinator, but calls none of them: the personalized feed comes through ContentsApi.
 */
interface PersonalizeApi
