/*
 * Defines the sealed page models of the content detail pager and the factories that build the
 * model a content opens on. ContentUiModel.create dispatches on the content's type. Movies go
 * through PlayableContentUiModel.create, which uses the premiere and one reading of the current
 * time to choose between the rating slate, the VOD, the premiere's streaming screen and its end
 * screen. Every model carries the content and its favourite mark. withFavorite copies any of them
 * with a new mark and keeps every other field.
 */
package app.contentdetail

import android.content.Context
import app.content2.ContentData
import app.content2.ContentGroup
import app.content2.ContentPremiere
import app.content2.Rating
import app.favorite.DeleteConfirmDialogState
import app.favorite.PendingItemState
import environment.AndroidLocaleResolver
import environment.TimeSource

/**
 * The page model of one content in the detail pager: a playable movie screen (rating slate, VOD,
 * premiere streaming or its end screen), a magazine, a still image, an article or a web view.
 * [content] is the content as the contents repository handed it out.
 */
sealed interface ContentUiModel {
    /**
     * Each subtype narrows this to the content class it draws.
     */
    val content: ContentData
    val isFavorite: Boolean

    /**
     * Both default to reading the content; the VOD, streaming and end screens override title with
     * a stored copy, which create fills from the content's title.
     */
    val contentId: String get() = content.id
    val title: String get() = content.title

    /** This page with the content's favourite mark set to [isFavorite]; the screen stays as it is. */
    fun withFavorite(isFavorite: Boolean): ContentUiModel = when (this) {
        is PlayableContentUiModel.RatingSlateScreenUiModel -> copy(isFavorite = isFavorite)
        is PlayableContentUiModel.VodScreenUiModel -> copy(isFavorite = isFavorite)
        is PlayableContentUiModel.StreamingScreenUiModel -> copy(isFavorite = isFavorite)
        is PlayableContentUiModel.StreamingEndScreenUiModel -> copy(isFavorite = isFavorite)
        is MagazineSectionUiModel -> copy(isFavorite = isFavorite)
        is StillImageSectionUiModel -> copy(isFavorite = isFavorite)
        is ArticleSectionUiModel -> copy(isFavorite = isFavorite)
        is WebViewSectionUiModel -> copy(isFavorite = isFavorite)
    }

    /** The screens of a movie content. */
    sealed interface PlayableContentUiModel : ContentUiModel {
        /**
         * Every movie screen narrows the content to a movie and carries the favourite button flag
         * and the two pending favourite states that other page models lack.
         */
        override val content: ContentData.Movie
        /**
         * ContentPage hides the favourite toggle only when this is false.
         */
        val isFavoriteButtonEnabled: Boolean
        val favoriteState: PendingItemState
        val favoriteButtonState: DeleteConfirmDialogState

        /** The age rating shown on the slate before the movie, null when the movie has none. */
        data class RatingSlateScreenUiModel(
            override val content: ContentData.Movie,
            override val isFavorite: Boolean,
            override val isFavoriteButtonEnabled: Boolean,
            val rating: Rating,
            val isCommentEnabled: Boolean,
            val shouldTransitionStreamingScreen: Boolean,
            override val favoriteState: PendingItemState,
            override val favoriteButtonState: DeleteConfirmDialogState,
        ) : PlayableContentUiModel

        /**
         * The VOD screen; needStartMovieByTransitionFromSlateRatingScreen holds create's
         * needStartMovie, and thumbnailUrl holds the content's clipped thumbnail.
         */
        data class VodScreenUiModel(
            override val content: ContentData.Movie,
            override val title: String,
            val contentGroup: ContentGroup?,
            val thumbnailUrl: String,
            override val isFavorite: Boolean,
            override val isFavoriteButtonEnabled: Boolean,
            val isShareable: Boolean,
            val isWatched: Boolean,
            val musicUrl: String?,
            val needStartMovieByTransitionFromSlateRatingScreen: Boolean,
            val isOverlayVisible: Boolean,
            val isControllerVisible: Boolean,
            override val favoriteState: PendingItemState,
            override val favoriteButtonState: DeleteConfirmDialogState,
        ) : PlayableContentUiModel

        /** The premiere while it is waited for or streamed. */
        data class StreamingScreenUiModel(
            override val content: ContentData.Movie,
            override val title: String,
            val premiereId: String,
            val startTimeMillis: Long?,
            val endTimeMillis: Long?,
            val contentGroup: ContentGroup?,
            val thumbnailUrl: String,
            override val isFavorite: Boolean,
            override val isFavoriteButtonEnabled: Boolean,
            val isWaitingForStart: Boolean,
            val countdown: PremiereCountdownUiModel,
            val description: String,
            val isShareable: Boolean,
            override val favoriteState: PendingItemState,
            override val favoriteButtonState: DeleteConfirmDialogState,
            val isChatEnabled: Boolean,
            val needStartMovieByTransitionFromSlateRatingScreen: Boolean,
            val isOverlayVisible: Boolean,
            val isControllerVisible: Boolean,
        ) : PlayableContentUiModel

        /** The premiere once its stream has ended, until its VOD starts. */
        data class StreamingEndScreenUiModel(
            override val content: ContentData.Movie,
            override val title: String,
            val premiereId: String,
            val startTimeMillis: Long?,
            val endTimeMillis: Long?,
            val contentGroup: ContentGroup?,
            val thumbnailUrl: String,
            override val isFavorite: Boolean,
            override val isFavoriteButtonEnabled: Boolean,
            val isWaitingForVod: Boolean,
            val dialogUiModel: DialogUiModel?,
            val isVodScheduled: Boolean,
            val countdown: PremiereCountdownUiModel,
            val description: String,
            val isShareable: Boolean,
            val hasArchive: Boolean,
            override val favoriteState: PendingItemState,
            override val favoriteButtonState: DeleteConfirmDialogState,
            val isChatEnabled: Boolean,
            val isOverlayVisible: Boolean,
        ) : PlayableContentUiModel {
            /** The dialog shown while the VOD of the ended premiere is being prepared. */
            data class DialogUiModel(val isVodPreparing: Boolean)
        }

        companion object {
            /**
             * The screen a movie opens on. A rated movie shows its rating slate first, unless
             * [isRatingSlateFinished]; a premiere streams until it ends, then shows the end screen
             * until its VOD starts (or for good when it has none); everything else is the VOD.
             */
            fun create(
                content: ContentData.Movie,
                isFavorite: Boolean,
                isFavoriteButtonEnabled: Boolean,
                premiere: ContentPremiere?,
                dateTimeProvider: TimeSource,
                localeProvider: AndroidLocaleResolver,
                context: Context,
                isRatingSlateFinished: Boolean,
                needStartMovie: Boolean,
                isCommentEnabled: Boolean,
                isChatEnabled: Boolean,
                isWatched: Boolean,
                favoriteState: PendingItemState,
                favoriteButtonState: DeleteConfirmDialogState,
            ): PlayableContentUiModel {
                // The time is read once, so every check below compares against the same instant.
                val now = dateTimeProvider.now()
                val rating = content.rating
                // Streaming means a premiere exists and has not ended; a premiere with no end time
                // counts as streaming. For an end at T, a now one moment before T gives true, and
                // a now equal to T gives false because isBefore is strict.
                val streaming = premiere != null && (premiere.premiereEndedAt?.let { now.isBefore(it) } ?: true)
                // A rating takes precedence over every other screen until the slate is finished;
                // the slate records in shouldTransitionStreamingScreen whether the premiere was
                // streaming at that moment.
                if (rating != null && !isRatingSlateFinished) {
                    return RatingSlateScreenUiModel(
                        content, isFavorite, isFavoriteButtonEnabled, rating, isCommentEnabled, streaming,
                        favoriteState, favoriteButtonState,
                    )
                }
                // The VOD counts as started once now is at or after its start; a missing start
                // time counts as started, and so does a missing premiere.
                val vodStarted = premiere?.premiereVodStartedAt?.let { !now.isBefore(it) } ?: true
                // VOD is chosen when there is no premiere, or when the premiere has ended, has a
                // VOD and its VOD start has passed. An ended premiere with noVod set falls through
                // to the end screen, and so does one whose VOD starts later; a streaming one goes
                // to the streaming screen.
                if (premiere == null || (!streaming && vodStarted && !premiere.noVod)) {
                    // Overlay and controller both start hidden, and the thumbnail is the content's
                    // clipped thumbnail rather than a premiere poster.
                    return VodScreenUiModel(
                        content, content.title, content.contentGroup, content.clippedThumbnailImageUrl, isFavorite,
                        isFavoriteButtonEnabled, content.isShareable, isWatched, content.musicUrl, needStartMovie,
                        false, false, favoriteState, favoriteButtonState,
                    )
                }
                val startAt = premiere.premiereStartedAt
                // Waiting only when a start time is known and still ahead; a missing start time
                // never waits.
                val waiting = startAt != null && now.isBefore(startAt)
                // The countdown counts from the start time, or from now when there is none, and
                // shows the premiere label only while streaming.
                val countdown = PremiereCountdownUiModel.create(
                    true, content.contentGroup?.nextContentId != null, content.title, startAt ?: now, now,
                    dateTimeProvider.zoneId, localeProvider.languageLocale, context, showPremiereBroadcastLabel = streaming,
                )
                // From here the premiere is known to be non-null, so the branch only decides
                // between the streaming screen with its before-start poster and the end screen
                // with its after-end poster.
                return if (streaming) {
                    StreamingScreenUiModel(
                        content, content.title, premiere.premiereId, startAt?.toEpochMilli(),
                        premiere.premiereEndedAt?.toEpochMilli(), content.contentGroup, premiere.videoPosterBeforeStartUrl,
                        isFavorite, isFavoriteButtonEnabled, waiting, countdown,
                        content.middleText, content.isShareable, favoriteState, favoriteButtonState, isChatEnabled,
                        needStartMovie, false, false,
                    )
                } else {
                    // The end screen starts with waiting off and no dialog, and isVodScheduled is
                    // the negation of noVod; an ended premiere whose VOD has not started yet
                    // therefore lands here with isVodScheduled true.
                    StreamingEndScreenUiModel(
                        content, content.title, premiere.premiereId, startAt?.toEpochMilli(),
                        premiere.premiereEndedAt?.toEpochMilli(), content.contentGroup, premiere.videoPosterAfterEndUrl,
                        isFavorite, isFavoriteButtonEnabled, false, null, !premiere.noVod, countdown,
                        content.middleText, content.isShareable, content.hasArchive(), favoriteState, favoriteButtonState,
                        isChatEnabled, false,
                    )
                }
            }
        }
    }

    /**
     * currentPage starts at 0 when create builds the model.
     */
    data class MagazineSectionUiModel(
        override val content: ContentData.Magazine,
        override val isFavorite: Boolean,
        val currentPage: Int,
        val isOverlayVisible: Boolean,
    ) : ContentUiModel {
        /**
         * Follows the number of image URLs, so it is 0 for a magazine without images.
         */
        val pageCount: Int get() = content.imageUrls.size
    }

    /**
     * create starts both the overlay and the caption visible.
     */
    data class StillImageSectionUiModel(
        override val content: ContentData.Image,
        override val isFavorite: Boolean,
        val isOverlayVisible: Boolean,
        val isCaptionVisible: Boolean,
    ) : ContentUiModel

    /** A content read as an article page. */
    data class ArticleSectionUiModel(
        override val content: ContentData,
        override val isFavorite: Boolean,
        val isOverlayVisible: Boolean,
    ) : ContentUiModel

    /**
     * contentUrl is copied from the content when the model is built. The model has no overlay
     * flag, so ContentPage always shows the overlay for it.
     */
    data class WebViewSectionUiModel(
        override val content: ContentData.WebView,
        override val isFavorite: Boolean,
        val contentUrl: String,
        val isBottomActionButtonVisible: Boolean,
    ) : ContentUiModel

    /**
     * Movies always open with the slate not finished, the favourite button enabled, comments and
     * chat off and both favourite states hidden, so a rated movie always opens on its slate; this
     * factory never builds an ArticleSectionUiModel.
     */
    companion object {
        /**
         * The page model of a content as it opens: movies through [PlayableContentUiModel.create],
         * magazines on their first page, images and web pages with their overlay shown.
         */
        fun create(
            content: ContentData,
            premiere: ContentPremiere?,
            isWatched: Boolean,
            dateTimeProvider: TimeSource,
            localeProvider: AndroidLocaleResolver,
            context: Context,
        ): ContentUiModel = when (content) {
            is ContentData.Movie -> PlayableContentUiModel.create(
                content, content.isFavorite, true, premiere, dateTimeProvider, localeProvider, context,
                isRatingSlateFinished = false, needStartMovie = false, isCommentEnabled = false, isChatEnabled = false,
                isWatched = isWatched, favoriteState = PendingItemState.Hide, favoriteButtonState = DeleteConfirmDialogState.Hide,
            )
            is ContentData.Magazine -> MagazineSectionUiModel(content, content.isFavorite, 0, true)
            is ContentData.Image -> StillImageSectionUiModel(content, content.isFavorite, true, true)
            is ContentData.WebView -> WebViewSectionUiModel(content, content.isFavorite, content.contentUrl, true)
        }
    }
}
