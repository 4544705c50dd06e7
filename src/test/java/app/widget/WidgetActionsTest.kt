package app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import app.datewidget.DateIconResources
import coil3.SingletonImageLoader
import coil3.annotation.DelicateCoilApi
import com.jaldavan.aquavast.MainActivity
import com.jaldavan.aquavast.data.worker.SignedInWork
import com.jaldavan.aquavast.widget.calendar.CalendarWeekWidgetProvider
import com.jaldavan.aquavast.widget.calendar.CalendarWidgetProvider
import com.jaldavan.aquavast.widget.content.ContentWidgetProvider
import com.jaldavan.aquavast.widget.date.DateWidgetProvider
import java.net.URI
import java.nio.ByteBuffer
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The widgets as the launcher runs them, in the real application against the stand-ins: placed
 * through AppWidgetManager and sent APPWIDGET_UPDATE, drawn by Glance in WorkManager work through the
 * graph's entry points; taps go through actionRunCallback's PendingIntent to Glance's receiver.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// The widget images are decoded as the device does.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetActionsTest {
    // The application sets the image loader, a singleton of the test JVM, in onCreate; an earlier test
    // may have made one already.
    @OptIn(DelicateCoilApi::class)
    @get:Rule(order = 0)
    val imageLoader = object : ExternalResource() {
        override fun before() = SingletonImageLoader.reset()
    }

    @get:Rule(order = 1)
    val work = SignedInWork("device-widget", running = true)
    private val app get() = work.app
    private val widgets get() = AppWidgetManager.getInstance(app)
    private var nextId = 1

    @Before
    fun setUp() {
        // The native graphics' buffer classes are looked up once, here on the main thread: looked up
        // first on a drawing thread they abort the JVM.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        // Each update is applied under a widget host, as a launcher does: Robolectric's reapply of the
        // same layout has none, and there a list's new rows are dropped.
        shadowOf(widgets).setAlwaysRecreateViewsDuringUpdate(true)
    }

    @Test
    fun placedWidgetsShowTodaysSchedulesContentsAndDate() {
        work.backend.standIn.scheduleDay = LocalDate.now()
        val calendar = place(CalendarWidgetProvider::class.java, 250)
        val content = place(ContentWidgetProvider::class.java, 250)
        val date = place(DateWidgetProvider::class.java, 110)

        awaitDrawn("today's schedule on the calendar widget") { "Winter festival" in rows(calendar).flatten() }
        awaitDrawn("the recommended contents on the content widget") {
            shown(content).containsAll(listOf("Morning at the harbour", "Festival night"))
        }
        val today = DateIconResources.dayIcons.getValue(LocalDate.now().dayOfMonth)
        awaitDrawn("today's day on the date widget") { today in images(date) }
    }

    @Test
    fun aTapOnAWidgetOpensTheAppAtHome() {
        val date = place(DateWidgetProvider::class.java, 110)
        awaitDrawn("the date widget") { images(date).isNotEmpty() }

        all(view(date)!!).first { it.hasOnClickListeners() }.performClick()
        awaitDrawn("the app opened") { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals("true", started.data?.getQueryParameter("restore_scroll_position"))
        assertEquals("widget", started.getStringExtra("DEEP_LINK_KEY_ROUTE"))
    }

    @Test
    fun aTapOnAContentOfTheContentWidgetOpensItsPage() {
        val content = place(ContentWidgetProvider::class.java, 250)
        awaitDrawn("the recommended contents") { shown(content).containsAll(listOf("Morning at the harbour", "Festival night")) }

        for ((title, id) in listOf("Festival night" to "c-002", "Morning at the harbour" to "c-001")) {
            // The innermost clickable view holding the content's thumbnail (described by its title).
            all(view(content)!!).last { v ->
                v.hasOnClickListeners() && all(v).any { (it as? ImageView)?.contentDescription?.toString() == title }
            }.performClick()
            awaitDrawn("the app opened at $title") { shadowOf(app).peekNextStartedActivity() != null }
            val started = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, started.component?.className)
            assertEquals(listOf("content_detail", id), started.data?.pathSegments)
        }
    }

    @Test
    fun retryOnTheErrorPanelRefreshesTheWidget() {
        work.backend.standIn.scheduleDay = LocalDate.now()
        // The backend cannot be reached when the widget is placed.
        val port = URI(work.backend.standIn.baseUrl).port
        work.backend.standIn.shutdown()
        val calendar = place(CalendarWidgetProvider::class.java, 250)
        awaitDrawn("the error panel") { "Retry" in shown(calendar) }

        work.backend.standIn.start(port)
        endSessions(calendar)
        all(view(calendar)!!).last { it.hasOnClickListeners() && "Retry" in texts(it) }.performClick()
        awaitDrawn("today's schedule after the retry") { "Winter festival" in rows(calendar).flatten() }
    }

    @Test
    fun thePeriodicWorkerRefreshesEveryWidget() {
        work.backend.standIn.scheduleDay = LocalDate.now()
        val port = URI(work.backend.standIn.baseUrl).port
        work.backend.standIn.shutdown()
        val month = place(CalendarWidgetProvider::class.java, 250)
        val week = place(CalendarWeekWidgetProvider::class.java, 250)
        awaitDrawn("both error panels") { "Retry" in shown(month) && "Retry" in shown(week) }

        // The first widget placed starts the periodic worker; its run, the backend back, redraws both.
        work.backend.standIn.start(port)
        endSessions(month, week)
        send(AppWidgetManager.ACTION_APPWIDGET_ENABLED, ComponentName(app, CalendarWidgetProvider::class.java), month)
        shadowOf(Looper.getMainLooper()).idle()
        work.runQueued("UpdateWidgetWorker")
        awaitDrawn("today's schedule on both") {
            "Winter festival" in rows(month).flatten() && "Winter festival" in rows(week).flatten()
        }
    }

    /** Places a widget of [provider] at [sizeDp] square, as a launcher does, and sends it its first update. */
    private fun place(provider: Class<*>, sizeDp: Int): Int {
        val component = ComponentName(app, provider)
        val px = (sizeDp * app.resources.displayMetrics.density).toInt()
        shadowOf(widgets).addInstalledProvider(AppWidgetProviderInfo().apply {
            this.provider = component
            minWidth = px
            minHeight = px
        })
        shadowOf(widgets).setAllowedToBindAppWidgets(true)
        val id = nextId++
        val options = Bundle().apply {
            for (key in listOf(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT,
                AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)) putInt(key, sizeDp)
        }
        widgets.bindAppWidgetIdIfAllowed(id, component, options)
        send(AppWidgetManager.ACTION_APPWIDGET_UPDATE, component, id)
        return id
    }

    /**
     * The system's broadcast to the provider [component] about widget [id]. Its data only keeps
     * Robolectric, which hands an explicit broadcast to every receiver of its action, from handing it
     * to the other widget providers too.
     */
    private fun send(action: String, component: ComponentName, id: Int) {
        app.sendBroadcast(Intent(action).setComponent(component).setData(Uri.parse("widget:$id"))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
    }

    /** Runs the main looper, its clock going on (Glance paces its drawing by it), until [done]. */
    private fun awaitDrawn(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", done())
    }

    /**
     * Ends Glance's drawing sessions of widgets [ids], as time does (Glance keeps one open some 45 s
     * after drawing), before a user's later tap or the worker's run.
     */
    private fun endSessions(vararg ids: Int) = ids.forEach { work.workManager.cancelUniqueWork("appWidget-$it").result.get() }

    private fun view(id: Int): View? = shadowOf(widgets).getViewFor(id)

    /** The texts and image descriptions the launcher shows of widget [id]. */
    private fun shown(id: Int): List<String> = view(id)?.let { root ->
        texts(root) + all(root).mapNotNull { (it as? ImageView)?.contentDescription?.toString() }
    }.orEmpty()

    /** The drawable resources of widget [id]'s images. */
    private fun images(id: Int): List<Int> = view(id)?.let { root ->
        all(root).mapNotNull { (it as? ImageView)?.drawable?.let { d -> shadowOf(d).createdFromResId } }
    }.orEmpty()

    /** The texts of each row of widget [id]'s list, as its adapter hands them to the launcher. */
    private fun rows(id: Int): List<List<String>> {
        val list = view(id)?.let { all(it) }?.filterIsInstance<ListView>()?.firstOrNull() ?: return emptyList()
        val adapter = list.adapter ?: return emptyList()
        return (0 until adapter.count).map { texts(adapter.getView(it, null, list)) }
    }

    private fun texts(view: View): List<String> = all(view).mapNotNull { (it as? TextView)?.text?.toString() }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()
}
