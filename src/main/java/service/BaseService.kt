package service

import androidx.media3.session.MediaSessionService

/**
 * Base of the injected playback service (app.content.route.InjectedPlaybackService): a Media3
 * session service, so media controllers bind to it and its session keeps playing in the background.
 */
abstract class BaseService : MediaSessionService()
