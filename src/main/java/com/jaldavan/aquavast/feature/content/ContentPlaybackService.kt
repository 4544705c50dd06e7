/*
 * Runs a Media3 session service that plays content movies through an ExoPlayer wrapped in
 * MonthBuilder, and reports movie start and end events to analytics. onCreate wires the player,
 * its media source factory and the session callback together. Controllers connect through
 * buildMediaController and add items built by ContentPlaybackRequest.toMediaItem. Each item
 * carries its request as a parcelable in its metadata extras, and playbackRequestOf reads it back
 * to choose the session activity, the token header, cache use and whether transport commands are
 * exposed. A custom command lets a controller announce a content switch, which flags playbackState
 * and closes the running movie in analytics.
 */
package com.jaldavan.aquavast.feature.content

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.ForwardingSimpleBasePlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.util.EventLogger
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import androidx.media3.session.SessionToken
import analytics.AccessSessionId
import analytics.AnalyticsPayload
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import javax.inject.Inject
import app.contentdetail.PendingIntentFactory
import app.content.route.InjectedPlaybackService
import app.analytics.AnalyticsEventType
import app.analytics.EventSink
import com.jaldavan.aquavast.R

@OptIn(UnstableApi::class)
public class ContentPlaybackService : InjectedPlaybackService() {
    @Inject
    public lateinit var aquavastAnalytics: EventSink

    @Inject
    public lateinit var contentDetailNavigator: PendingIntentFactory

    @Inject
    public lateinit var simpleCache: SimpleCache

    /**
     * Both are null before onCreate and after onDestroy. player is the same object the session
     * wraps, so session.player and player refer to one instance.
     */
    private var mediaSession: MediaSession? = null
    private var player: MonthBuilder? = null

    /**
     * Never mutated in place; it is replaced with copy. It is internal, so code elsewhere in the
     * module can read and replace it.
     */
    internal var playbackState: ContentPlaybackTrackingState = ContentPlaybackTrackingState()

    public override fun onCreate() {
        // The lateinit fields must be set by this point, because simpleCache is read just below
        // and an unset lateinit throws on access.
        super.onCreate()

        val exoPlayer = ExoPlayer.Builder(this)
            .setMediaSourceFactory(EventListenerFactory(this@ContentPlaybackService, simpleCache))
            .build()

        // EventLogger writes player events to logcat and does not change playback.
        exoPlayer.addAnalyticsListener(EventLogger())

        val contentPlayer = MonthBuilder(exoPlayer).also {
            // The true argument lets the player handle audio focus itself instead of leaving focus
            // requests to other code.
            it.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .setUsage(C.USAGE_MEDIA)
                    .build(),
                true,
            )
            // The listener receives the wrapper rather than the raw ExoPlayer, so it sees the
            // command set filtered by isContentEnabled.
            it.addListener(PlayerEventListener(this, it))
        }
        player = contentPlayer

        // sessionCallback is a property initialised during construction, so it is already set when
        // onCreate runs, even though it is declared further down.
        mediaSession = MediaSession.Builder(this, contentPlayer)
            .setCallback(sessionCallback)
            .build()
    }

    override fun onDestroy() {
        val session = mediaSession
        if (session != null) {
            // session.player is the MonthBuilder. Releasing it forwards to the wrapped ExoPlayer,
            // and this happens before the session itself is released.
            session.player.release()
            session.release()
        }
        mediaSession = null

        player = null

        super.onDestroy()
    }

    /**
     * Every controller gets the same session. After onDestroy this returns null, which rejects the
     * connection.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    public override fun onTaskRemoved(rootIntent: Intent?) {
        // Does not call super. When the task is removed, the session's player is paused and the
        // service stops itself.
        pauseAllPlayersAndStopSelf()
    }

    private val sessionCallback: MediaSession.Callback = object : MediaSession.Callback {
        override fun onConnect(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
        ): MediaSession.ConnectionResult {
            // Every controller may send the content-change notification.
            val sessionCommands = MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon()
                .add(SessionCommand(AQUAVAST_COMMAND_NOTIFY_CONTENT_WILL_CHANGE, Bundle.EMPTY))
                .build()
            // Player commands stay at the defaults here. MonthBuilder.getState narrows them
            // further when content is disabled.
            return MediaSession.ConnectionResult.accept(
                sessionCommands,
                MediaSession.ConnectionResult.DEFAULT_PLAYER_COMMANDS,
            )
        }

        override fun onCustomCommand(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
            customCommand: SessionCommand,
            args: Bundle,
        ): ListenableFuture<SessionResult> {
            // Marks the upcoming switch and closes the running movie in analytics.
            if (customCommand.customAction == AQUAVAST_COMMAND_NOTIFY_CONTENT_WILL_CHANGE) {
                // Nothing changes unless a current request exists. The end event goes out only
                // while playing, and then with isPlaybackEvent false.
                val p = player
                if (p != null) {
                    if (p.currentPlaybackRequest() != null) {
                        playbackState = playbackState.copy(isTransitioning = true)
                        if (p.isPlaying) {
                            emitEnd(this@ContentPlaybackService, p, false)
                        }
                    }
                }
                // Success is returned even when no request was found, so the sender sees the same
                // result either way.
                return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
            }
            return super.onCustomCommand(session, controller, customCommand, args)
        }

        override fun onAddMediaItems(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo,
            mediaItems: MutableList<MediaItem>,
        ): ListenableFuture<MutableList<MediaItem>> {
            // Only the first item is inspected. Items without the extras key leave the session
            // activity and isContentEnabled unchanged.
            val request = mediaItems.firstOrNull()?.let { playbackRequestOf(it) }
            if (request != null) {
                // Tapping the session (e.g. its notification) opens the content's detail screen.
                val sessionActivity = contentDetailNavigator.createPendingIntent(this@ContentPlaybackService, request.contentId)
                mediaSession.setSessionActivity(sessionActivity)
                // This is set before the items reach the player, so getState already reflects the
                // new item's enabled flag.
                player?.isContentEnabled = request.isEnabled
            }
            // Items are returned unchanged, so the URI and extras set by toMediaItem reach
            // createMediaSource as they were built.
            return Futures.immediateFuture(mediaItems)
        }
    }

    /**
     * Builds a source for each media item. Its HTTP requests carry the item's token, and for
     * non-streaming content they also pass through simpleCache.
     */
    public class EventListenerFactory(
        private val context: ContentPlaybackService,
        private val simpleCache: SimpleCache,
    ) : MediaSource.Factory {
        /**
         * Used only to report supported types. The sources themselves come from a fresh
         * DefaultMediaSourceFactory in createMediaSource.
         */
        private val factory = DefaultMediaSourceFactory(context)

        /**
         * Returns this factory unchanged. Each source is built in createMediaSource with
         * DefaultMediaSourceFactory's own DRM and load-error handling.
         */
        public override fun setDrmSessionManagerProvider(
            drmSessionManagerProvider: DrmSessionManagerProvider,
        ): MediaSource.Factory = this

        public override fun setLoadErrorHandlingPolicy(
            loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
        ): MediaSource.Factory = this

        public override fun getSupportedTypes(): IntArray = factory.supportedTypes

        public override fun createMediaSource(mediaItem: MediaItem): MediaSource {
            val playbackRequest = playbackRequestOf(mediaItem)

            // A new HTTP factory is made for each item, so a source's request headers come only
            // from its own request.
            val credentialProvider = DefaultHttpDataSource.Factory()
            val movieToken = playbackRequest?.movieToken
            credentialProvider.setDefaultRequestProperties(
                when {
                    // For example, the token "abc" adds the header __token__: abc to every
                    // request. A null request or an empty token sends no extra header.
                    !movieToken.isNullOrEmpty() -> {
                        mapOf(
                            "__token__" to movieToken,
                        )
                    }

                    else -> {
                        emptyMap()
                    }
                },
            )

            // Only streaming content bypasses the cache.
            val baseDataSourceFactory: DataSource.Factory = when {
                // A missing request also takes the cached path. isStreamingContent false gives
                // cached reads; true gives direct HTTP through credentialProvider.
                playbackRequest == null || !playbackRequest.isStreamingContent -> {
                    // With FLAG_IGNORE_CACHE_ON_ERROR, a cache error makes the source bypass the
                    // cache and read from upstream.
                    CacheDataSource.Factory()
                        .setCache(simpleCache)
                        .setUpstreamDataSourceFactory(credentialProvider)
                        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                }

                else -> credentialProvider
            }

            return DefaultMediaSourceFactory(context)
                .setDataSourceFactory(baseDataSourceFactory)
                .createMediaSource(mediaItem)
        }
    }

    public data class ContentPlaybackRequest(
        public val contentId: String,
        public val thumbnailUrl: String,
        public val title: String,
        public val category: String?,
        public val middleText: String?,
        public val movieUrl: String,
        public val movieToken: String,
        public val isEnabled: Boolean,
        public val isStreamingContent: Boolean,
        public val contentAccessSessionId: AccessSessionId?,
    ) : Parcelable {
        /**
         * Null parts are dropped before joining. For example, category "Drama" with a null
         * middleText gives "Drama". If both are null the result is blank, so the artist is left
         * unset.
         */
        public fun toMediaItem(context: Context): MediaItem {
            val description = listOfNotNull(category, middleText).joinToString(
                ContextCompat.getString(context, R.string.aqv_content_detail_meta),
            )

            // The whole request is stored in the extras under CONTENT_PLAYBACK_REQUEST_KEY.
            // playbackRequestOf later reads it back from the same key.
            return MediaItem.Builder()
                .setUri(movieUrl)
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(title)
                        .setArtist(description.takeUnless { it.isBlank() })
                        .setArtworkUri(Uri.parse(thumbnailUrl))
                        .setExtras(bundleOf(CONTENT_PLAYBACK_REQUEST_KEY to this))
                        .build(),
                ).build()
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        public override fun describeContents(): Int = 0

        public override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // The write order must match the read order in createFromParcel exactly. Adding or
            // reordering a field here means changing both places.
            dest.writeString(contentId)
            dest.writeString(thumbnailUrl)
            dest.writeString(title)
            dest.writeString(category)
            dest.writeString(middleText)
            dest.writeString(movieUrl)
            dest.writeString(movieToken)
            // Booleans are written as ints, and any non-zero value is read back as true.
            dest.writeInt(if (isEnabled) 1 else 0)
            dest.writeInt(if (isStreamingContent) 1 else 0)
            // May be null. It is read back with this class's class loader.
            dest.writeParcelable(contentAccessSessionId, flags)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<ContentPlaybackRequest> =
                object : Parcelable.Creator<ContentPlaybackRequest> {
                    // The !! reads throw if a field that is not nullable was written as null. Only
                    // category, middleText and contentAccessSessionId may be null.
                    public override fun createFromParcel(parcel: Parcel): ContentPlaybackRequest =
                        ContentPlaybackRequest(
                            contentId = parcel.readString()!!,
                            thumbnailUrl = parcel.readString()!!,
                            title = parcel.readString()!!,
                            category = parcel.readString(),
                            middleText = parcel.readString(),
                            movieUrl = parcel.readString()!!,
                            movieToken = parcel.readString()!!,
                            isEnabled = parcel.readInt() != 0,
                            isStreamingContent = parcel.readInt() != 0,
                            contentAccessSessionId = parcel.readParcelable<AccessSessionId>(
                                ContentPlaybackRequest::class.java.classLoader,
                            ),
                        )

                    public override fun newArray(size: Int): Array<ContentPlaybackRequest?> = arrayOfNulls(size)
                }
        }
    }

    public companion object {
        /**
         * The same key is used for writing in toMediaItem and for reading in playbackRequestOf.
         */
        private const val CONTENT_PLAYBACK_REQUEST_KEY = "CONTENT_PLAYBACK_REQUEST"
        /**
         * Must equal the action a controller sends. It is registered in onConnect and matched in
         * onCustomCommand.
         */
        private const val AQUAVAST_COMMAND_NOTIFY_CONTENT_WILL_CHANGE = "COMMAND_NOTIFY_CONTENT_WILL_CHANGE"

        /**
         * Returns a future that completes once the controller has connected to this service's
         * session.
         */
        public fun buildMediaController(context: Context): ListenableFuture<MediaController> {
            val componentName = ComponentName(context, ContentPlaybackService::class.java)
            return MediaController.Builder(context, SessionToken(context, componentName)).buildAsync()
        }

        /**
         * Returns silently when there is no current request or no access session id. The third
         * payload value is isPlaybackEvent for non-streaming content and null for streaming
         * content.
         */
        internal fun emitEnd(
            service: ContentPlaybackService,
            player: Player,
            isPlaybackEvent: Boolean,
        ) {
            val playbackRequest = player.currentPlaybackRequest() ?: return
            val accessSessionId = playbackRequest.contentAccessSessionId ?: return

            service.aquavastAnalytics.emit(
                AnalyticsEventType.MOVIE_END,
                AnalyticsPayload.ContentMovieEnd(
                    playbackRequest.contentId,
                    accessSessionId,
                    isPlaybackEvent.takeUnless { playbackRequest.isStreamingContent },
                ),
            )
        }

        /**
         * Mirrors emitEnd, including the same skip rules and the null value for streaming content.
         * It differs in taking a MonthBuilder rather than any Player.
         */
        internal fun emitStart(
            service: ContentPlaybackService,
            player: MonthBuilder,
            isPlaybackEvent: Boolean,
        ) {
            val playbackRequest = player.currentPlaybackRequest() ?: return
            val accessSessionId = playbackRequest.contentAccessSessionId ?: return

            service.aquavastAnalytics.emit(
                AnalyticsEventType.MOVIE_START,
                AnalyticsPayload.ContentMovieStart(
                    playbackRequest.contentId,
                    accessSessionId,
                    isPlaybackEvent.takeUnless { playbackRequest.isStreamingContent },
                ),
            )
        }

        /**
         * Extracts the playback request stored in the metadata extras of [mediaItem].
         */
        private fun playbackRequestOf(mediaItem: MediaItem): ContentPlaybackRequest? {
            val extras = mediaItem.mediaMetadata.extras
            // containsKey avoids unparcelling when the key is missing. BundleCompat reads the
            // typed parcelable across API levels and returns null if the value is absent.
            if (extras != null && extras.containsKey(CONTENT_PLAYBACK_REQUEST_KEY)) {
                return BundleCompat.getParcelable(
                    extras,
                    CONTENT_PLAYBACK_REQUEST_KEY,
                    ContentPlaybackRequest::class.java,
                )
            }
            return null
        }

        /**
         * Extracts the playback request of the player's current media item.
         */
        public fun Player.currentPlaybackRequest(): ContentPlaybackRequest? {
            // Returns null when the command is unavailable. MonthBuilder never removes
            // COMMAND_GET_CURRENT_MEDIA_ITEM, so disabled content still yields its request.
            if (isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM)) {
                val mediaItem = currentMediaItem
                if (mediaItem != null) {
                    return playbackRequestOf(mediaItem)
                }
            }
            return null
        }
    }

    /**
     * Immutable value held in playbackState. Of its fields, the code here sets only
     * isTransitioning, in onCustomCommand.
     */
    public data class ContentPlaybackTrackingState(
        val lastPositionBeforePlay: Long? = null,
        val isTransitioning: Boolean = false,
        val isError: Boolean = false,
    )

    /**
     * Inner class, so it needs a service instance to exist. It changes only the reported available
     * commands and forwards everything else to the ExoPlayer.
     */
    public inner class MonthBuilder(
        wrapped: ExoPlayer,
    ) : ForwardingSimpleBasePlayer(wrapped) {
        /**
         * Defaults to true, so content added without a request keeps all commands. It is set from
         * request.isEnabled in onAddMediaItems.
         */
        public var isContentEnabled: Boolean = true

        override fun getState(): SimpleBasePlayer.State {
            // The wrapped player's state is returned as is when content is enabled. Otherwise a
            // copy is built with the listed commands removed, and every other command is kept.
            val state = super.getState()
            if (isContentEnabled) {
                return state
            }
            // Disabled content exposes no transport or seek controls.
            return state.buildUpon()
                .setAvailableCommands(
                    state.availableCommands.buildUpon()
                        .removeAll(
                            Player.COMMAND_PLAY_PAUSE,
                            Player.COMMAND_STOP,
                            Player.COMMAND_SEEK_TO_DEFAULT_POSITION,
                            Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
                            Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM,
                            Player.COMMAND_SEEK_TO_PREVIOUS,
                            Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM,
                            Player.COMMAND_SEEK_TO_NEXT,
                            Player.COMMAND_SEEK_TO_MEDIA_ITEM,
                            Player.COMMAND_SEEK_BACK,
                            Player.COMMAND_SEEK_FORWARD,
                        ).build(),
                ).build()
        }
    }
}
