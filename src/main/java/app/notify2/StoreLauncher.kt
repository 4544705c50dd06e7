/*
 * Carries out the app's error responses. A forced update opens the store page, and logout invokes
 * the StartupTasks repository and then restarts MainActivity in a fresh task. Maintenance and
 * finishActivity both signal the flow returned by onCloseApp, so collectors cannot tell the two
 * apart.
 */
package app.notify2

import android.content.Intent
import androidx.core.net.toUri
import app.calendar10.StartupTasks
import app.di.AquavastBaseApplication
import app.errors.ErrorActions
import com.jaldavan.aquavast.MainActivity
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.buffer

class StoreLauncher(
  private val context: AquavastBaseApplication,
  private val repository: StartupTasks
) : ErrorActions {

  /**
   * This flow has no replay and no buffer, so an emit with no active collector is dropped rather
   * than held.
   */
  private val eventChannel: MutableSharedFlow<Unit> = MutableSharedFlow()

  /**
   * Each collector gets a one-slot buffer that keeps only the newest signal, so emitters are not
   * held back by a slow collector.
   */
  private val eventFlow: Flow<Unit> =
    eventChannel.asSharedFlow().buffer(
      1, BufferOverflow.DROP_OLDEST
    )

  override fun onForceUpdate() {

    val openStoreIntent = Intent(
      Intent.ACTION_VIEW,
      "https://play.google.com/store/apps/details?id=com.example.companionapp".toUri()
    )

    // NEW_TASK is required because the application context is not an activity.
    openStoreIntent.addFlags(
      Intent.FLAG_ACTIVITY_NEW_TASK
    )

    context.startActivity(openStoreIntent)
  }

  override suspend fun onMaintenance() {
    eventChannel.emit(Unit)
  }

  override suspend fun onLogout() {
    repository()

    val intent = Intent(
      context, MainActivity::class.java
    ).apply {
      addFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      )
    }
    context.startActivity(intent)
  }

  /** Emits on the close-app flow, which MainActivity finishes on. */
  override suspend fun finishActivity() {
    eventChannel.emit(Unit)
  }

  override fun onCloseApp(): Flow<Unit> {
    return eventFlow
  }
}
