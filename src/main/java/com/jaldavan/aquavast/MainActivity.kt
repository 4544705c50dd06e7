/*
 * Hosts the Compose UI and turns launch intents into content and deep-link state on the view
 * model. On a fresh start, onCreate takes a content id from the intent URI. It then rewrites a
 * parcelable deep-link extra into URI data and records the event source. onResume hands that
 * source to the launch tracker and then clears it, so each recorded source is tracked once. A
 * collector on the error actions flow finishes the activity on any emission. Each gain of
 * top-resumed status emits Unit to the injected state holder. The composition receives the crash
 * reporter, analytics tracker, locale resolver and time source as composition locals.
 */
package com.jaldavan.aquavast

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.content.IntentCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import timber.log.Timber
import app.analytics.ContentTracker
import app.analytics.LocalAnalyticsEventTracker
import app.di.BaseActivity
import app.crashlytics.Crashlytics as CrashReporter
import crash.LocalCrashlytics
import deeplink.DeepLinkModel
import environment.LocalLocaleResolver
import environment.LocalTimeSource
import environment.LocaleResolver
import environment.LocalizedContextWrapper
import environment.TimeSource
import app.errors.ErrorActions
import state.StateHolder
import analytics.ContentType as ContentReferrer
import tracking.EventSource
import app.content.route.ContentDetailRoute
import com.obtarel.pokota.hevcplayerview.HEVCPlayerSurface
import com.obtarel.pokota.hevcplayerview.HevcPlayerLibrary

class MainActivity : BaseActivity() {
    /**
     * Created with viewModels(), so it survives configuration changes. ActivityCrashHandlerJob and
     * ErrorContentOverlay reach this same instance through the activity.
     */
    internal val viewModel: MainActivityViewModel by viewModels()

    @Inject
    internal lateinit var analyticsEventTracker: ContentTracker

    @Inject
    internal lateinit var aquavastCrashlytics: CrashReporter

    @Inject
    internal lateinit var errorActivityHandler: ErrorActions

    @Inject
    internal lateinit var localeProvider: LocaleResolver

    @Inject
    internal lateinit var dateTimeProvider: TimeSource

    @Inject
    internal lateinit var activityLifecycleManager: StateHolder<Unit>

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context here applies the localized wrapper before the activity reads
        // any resources.
        super.attachBaseContext(LocalizedContextWrapper(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate for the splash screen to be handed
        // over properly.
        val splashScreen = installSplashScreen()
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        // The player library is loaded and its surface initialized before any content is set.
        HevcPlayerLibrary.load()
        HEVCPlayerSurface.initialize()

        Timber.tag("MainActivity")
        Timber.i("onCreate: launched by intent url = ${intent.data}")

        // A null bundle means a fresh launch rather than a recreation, so a rotation does not
        // parse or replay the same intent.
        if (savedInstanceState == null) {
            if (isInPictureInPictureMode) {
                val intent = Intent(this, MainActivity::class.java).apply {
                    // With reorder-to-front, an existing instance of this activity in the task is
                    // moved forward instead of a new one being created.
                    flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                }
                startActivity(intent)
            }

            // Only URIs whose text starts with the content-detail prefix yield an id, taken from
            // the last path segment. For example, a path ending in /content_detail/42 gives "42".
            // A missing or other URI gives null, which is still passed to updateContentId.
            val contentId = intent.data?.takeIf {
                it.toString().startsWith("https://content.example/content_detail")
            }?.lastPathSegment
            viewModel.applicationScope.launch {
                viewModel.updateContentId(contentId)
            }

            handleIntent(intent)
        }

        lifecycleScope.launch {
            // With CREATED as the state, the block starts after onCreate and is cancelled at
            // destroy. launchApp runs before collection begins.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.launchApp(application)

                // Collection starts only after launchApp returns, and any emitted value finishes
                // the activity whatever its content.
                errorActivityHandler.stateFlow.collect {
                    finish()
                }
            }
        }

        // Pre-initialize a WebView; failures are ignored
        lifecycleScope.launch {
            // The created WebView is not kept; it is dropped right after construction.
            runCatching {
                WebView(this@MainActivity)
            }
        }

        // The keep-on-screen condition is set only on API 31 and above. It is checked repeatedly,
        // so the splash stays while isSplashScreenVisible is true.
        if (Build.VERSION.SDK_INT >= 31) {
            splashScreen.setKeepOnScreenCondition { viewModel.isSplashScreenVisible }
        }

        setContent {
            // Provide app-wide dependencies to the composition
            CompositionLocalProvider(
                LocalCrashlytics provides aquavastCrashlytics,
                LocalAnalyticsEventTracker provides analyticsEventTracker,
                LocalLocaleResolver provides localeProvider,
                LocalTimeSource provides dateTimeProvider
            ) {
                MainActivityContent(this@MainActivity)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        Timber.tag("MainActivity")
        Timber.i("onDestroy: intent = $intent")
    }

    override fun onPause() {
        super.onPause()

        Timber.tag("MainActivity")
        Timber.i("onPause: intent = $intent")

        analyticsEventTracker.flush()
    }

    override fun onResume() {
        super.onResume()

        Timber.tag("MainActivity")
        Timber.i("onResume: intent = $intent")

        // The source recorded by handleIntent is tracked and then cleared, so later resumes pass
        // null unless the source is set again.
        viewModel.launchTracker.track(viewModel.deepLinkEventSource)
        viewModel.deepLinkEventSource = null
    }

    override fun onTopResumedActivityChanged(isTopResumedActivity: Boolean) {
        super.onTopResumedActivityChanged(isTopResumedActivity)

        Timber.tag("MainActivity")
        Timber.i("onTopResumedActivityChanged: isTopResumedActivity = $isTopResumedActivity")

        // Only gaining top-resumed status emits; losing it does nothing.
        if (isTopResumedActivity) {
            lifecycleScope.launch {
                activityLifecycleManager.state.emit(Unit)
            }
        }
    }

    private fun handleIntent(intent: Intent) {
        Timber.tag("MainActivity")
        Timber.i("handleIntent: $intent")

        // IntentCompat reads the parcelable across API levels. The extra is then removed, so the
        // intent no longer carries the model.
        IntentCompat.getParcelableExtra(intent, "EXTRA_DEEP_LINK_MODEL", DeepLinkModel::class.java)?.let { deepLinkModel ->
            Timber.tag("MainActivity")
            Timber.i("handleIntent: deepLinkModel = $deepLinkModel")

            intent.removeExtra("EXTRA_DEEP_LINK_MODEL")
            // Share becomes a content-detail URI with the SHARE referrer. Home becomes a home URI
            // whose deep_link_model query parameter holds the whole model encoded as JSON.
            intent.data = when (deepLinkModel) {
                is DeepLinkModel.Share -> Uri.parse(
                    ContentDetailRoute.buildContentDetailUri(deepLinkModel.contentId, ContentReferrer.SHARE, null)
                )
                is DeepLinkModel.Home -> {
                    Uri.parse(
                        Uri.parse("https://links.example/home_top").buildUpon()
                            .appendQueryParameter(
                                "deep_link_model",
                                Json.encodeToString(DeepLinkModel.serializer(), deepLinkModel)
                            )
                            .build()
                            .toString()
                    )
                }
            }
            // After the data is rewritten, the model is marked handled and the source becomes a
            // direct deep link. A route extra below can still replace that source.
            deepLinkModel.markHandled()
            viewModel.deepLinkEventSource = EventSource.DIRECT_DEEP_LINK
        }

        intent.getStringExtra("DEEP_LINK_KEY_ROUTE")?.also { route ->
            intent.removeExtra("DEEP_LINK_KEY_ROUTE")
            Timber.tag("MainActivity")
            Timber.i("handleIntent: deepLinkRoute = $route")

            // The route is matched against each EventSource key. A route with no matching key
            // gives UNKNOWN, replacing any source set above.
            viewModel.deepLinkEventSource =
                EventSource.entries.firstOrNull { it.key == route } ?: EventSource.UNKNOWN
        }
    }
}
