package com.jaldavan.aquavast.feature.content

import androidx.media3.session.MediaController
import app.di.AquavastBaseApplication
import app.content2.ContentData
import app.content.route.ContentUseCase

internal class ContentPlaybackSource(
    val source: AquavastBaseApplication,
) : ContentUseCase {

    override suspend fun execute(contentData: ContentData): Boolean? {
        // The result stays null unless the content is playable, command 22 is available and the
        // current request has the same content id.
        var isServicePlayerMuted: Boolean? = null
        val playerFuture = ContentPlaybackService.playerFor(source)
        val player = A6.g_2.m(playerFuture)
        val playableData = contentData as? ContentData.PlayableContentData
        if (playableData != null && player.E(22)) {
            val currentRequest = ContentPlaybackService.currentRequest(player)
            if (currentRequest?.contentId == playableData.contentId) {
                player.m0()
                val audio = player.c
                val value = when (audio.J()) {
                    true -> audio.n0()
                    else -> 1f
                }
                // Only a value of exactly 0 counts as muted. When J() is false the value is 1, so
                // it is not muted.
                isServicePlayerMuted = when (value) {
                    0f -> true
                    else -> false
                }
            }
        }
        MediaController.i0(playerFuture)
        return isServicePlayerMuted
    }
}
