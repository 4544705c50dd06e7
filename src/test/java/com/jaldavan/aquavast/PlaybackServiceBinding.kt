package com.jaldavan.aquavast

import android.content.ComponentName
import android.content.Intent
import android.view.Choreographer
import androidx.media3.session.MediaSessionService
import com.google.firebase.provider.FirebaseInitProvider
import com.jaldavan.aquavast.feature.content.ContentPlaybackService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * Test helper: the launch's media controller binds to the playback service, which the service graph
 * injects; Robolectric binds only to a service handed to it.
 * The main thread's Choreographer is made first: with frames paused, Robolectric hands each due vsync to
 * the first Choreographer made in the JVM only, and the service's player makes one of its own (its frame
 * release thread's), which would otherwise take the main thread's frames.
 */
fun bindPlaybackService(app: AquavastApplication): ServiceController<ContentPlaybackService> {
    Choreographer.getInstance()
    val controller = Robolectric.buildService(ContentPlaybackService::class.java).create()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, ContentPlaybackService::class.java),
        controller.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE)),
    )
    return controller
}

/**
 * Test helper: Firebase's init provider, which Android creates as the process starts and Robolectric
 * only when asked: it starts FirebaseApp from the app's Firebase values (the push token comes through
 * it). FirebaseApp is one for the JVM; a later call finds it started.
 */
fun startFirebase() {
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
}
