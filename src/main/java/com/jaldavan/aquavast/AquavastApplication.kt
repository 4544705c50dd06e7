/*
 * Sets up the process at start: crash reporting, debug logging, the image loader,
 * process-lifecycle observers and one notification channel. It also serves localized resources
 * from a locale list cached in SupportedLocales. onConfigurationChanged refills that cache, and
 * localeList and getResources read it. getAssets goes through getResources, so assets come from
 * the same localized resources. The injected lateinit fields are read only after super.onCreate(),
 * and they throw if read before they are set.
 */
package com.jaldavan.aquavast

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration as WorkConfiguration
import coil3.SingletonImageLoader
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration as BugsnagConfiguration
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber
import app.di.AppComponentFactory as AppImageLoaderFactory
import app.di.AquavastBaseApplication
import environment.LocaleSource
import environment.SupportedLocales
import localization.LocalizedResources
import app.notify.NotificationPublisher
import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin
import repository.NpfRepository
import app.calendar5.ScreenViewModelApi
import startup.StartupInitializer

class AquavastApplication : AquavastBaseApplication(), WorkConfiguration.Provider, LocaleSource {
    @Inject
    lateinit var npfRepository: NpfRepository

    @Inject
    lateinit var bugsnagOkHttpPlugin: BugsnagOkHttpPlugin

    @Inject
    internal lateinit var analyticsSessionRepository: ScreenViewModelApi

    @Inject
    internal lateinit var notificationManagerClient: NotificationPublisher

    /**
     * Shared locale cache, written in onConfigurationChanged while holding this object's monitor.
     */
    private val localeManager = SupportedLocales()
    override val localeList
        get(): LocaleList = localeManager.getCachedLocales { LocaleList.getDefault() }

    override fun getWorkManagerConfiguration(): WorkConfiguration =
        WorkConfiguration.Builder().build()

    /**
     * Returns the first locale of the base context's configuration, or null when that locale list
     * is empty.
     */
    override val locale: Locale? get() =
        baseContext.resources.configuration
            .locales
            .takeIf { !it.isEmpty }
            ?.get(0)

    override fun getAssets(): AssetManager {
        // Delegating to the overridden getResources makes assets follow the same localized
        // resources.
        return resources.assets
    }

    override fun getResources(): Resources {
        // LocalizedResources.create runs on every call, using the cached locales, with
        // LocaleList.getDefault() supplied through the lambda.
        val supportedLocales = localeManager.getCachedLocales { LocaleList.getDefault() }

        return LocalizedResources.create(baseContext, supportedLocales)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        synchronized(localeManager) {
            // Only the supported locales of the new configuration are kept. The cache is replaced
            // before the superclass call, so anything reading resources during that call sees the
            // new list.
            localeManager.cachedLocales = SupportedLocales.filterSupported(newConfig.locales)
        }

        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate() {
        super.onCreate()

        // start bugsnag
        BugsnagConfiguration.load(this).run {
            // Any build type equal to "release", ignoring case, reports as production; every other
            // build type uses the other stage name.
            releaseStage = if (BuildConfig.BUILD_TYPE.equals("release", true)) {
                "production"
            } else {
                "release-lp1Prod"
            }
            // The OkHttp plugin is added before Bugsnag.start, so it is part of the configuration
            // used at start.
            addPlugin(bugsnagOkHttpPlugin)

            Bugsnag.start(this@AquavastApplication, this)
        }

        StartupInitializer.initialize(this)

        // start repositories
        ProcessLifecycleOwner.get().lifecycle.addObserver(analyticsSessionRepository)
        // Both repositories observe the lifecycle of the whole process rather than that of any
        // single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(npfRepository)

        // start logger
        if (BuildConfig.BUILD_TYPE.equals("debug", true)) {
            // A debug tree is planted only for the debug build type, so other builds plant no tree
            // here.
            Timber.plant(Timber.DebugTree())
        }

        // start image loader
        SingletonImageLoader.setSafe(AppImageLoaderFactory(this))

        // start notifications client
        val id = "all_notification"
        val name = notificationManagerClient.context.getString(R.string.all_notification_channel)
        // The channel is created with high importance. Creating a channel again with an existing
        // id on later launches does not add a second channel.
        val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)

        notificationManagerClient.notificationManager
            .createNotificationChannel(channel)
    }
}
