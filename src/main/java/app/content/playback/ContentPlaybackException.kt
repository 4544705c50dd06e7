/*
 * Exception for content playback that carries only a message.
 */
package app.content.playback

class ContentPlaybackException(message: String) : Exception(message)
