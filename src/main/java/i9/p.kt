package i9

import androidx.lifecycle.ViewModel
import app.calendar5.AuthRepository
import app.errors.ErrorStateManagerFactory
import app.notify2.NotificationNavigator
import app.session.SessionRepository
import app.webview.JsBridgeRequestDispatcher
import environment.Environment

/**
 * The ViewModel the graph binds under the key "i9.p" (AppComponent3 binding 3). No screen of this
 * version asks for it; it holds what the graph hands it: the session and auth repositories, the
 * environment, the notification navigator, the JS-bridge dispatcher and its error states.
 */
class p(
    val sessionRepository: SessionRepository,
    val environment: Environment,
    val authRepository: AuthRepository,
    val notificationNavigator: NotificationNavigator,
    val jsBridgeRequestDispatcher: JsBridgeRequestDispatcher,
    val errorStateManagerFactory: ErrorStateManagerFactory,
) : ViewModel()
