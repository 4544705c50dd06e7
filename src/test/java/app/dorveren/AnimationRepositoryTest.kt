/*
 * Runs AnimationRepository against a temporary files folder and an HTTP client, with a Crashlytics
 * object that only collects what is reported. One test puts today's asset files on disk next to a
 * stale day folder. It checks that deleteStaleFiles drops the stale folder and that downloadAll
 * keeps the files already there. The other test checks that a file that is not on disk and cannot
 * be fetched fails downloadAll and is reported once.
 */
package app.dorveren

import app.codec.RetrofitClient
import app.crashlytics.Crashlytics
import app.cydato.Asset
import app.cydato.DorveRenMetadata
import app.cydato.DorveRenYearMonthDirection
import app.cydato.MeasureConstraints
import app.cydato.MonthBuilder
import app.error2.MessageException
import app.feed.StandInBackend
import app.network.api.ContentRequestApi
import app.nintendo.model.CharacterType
import app.nintendo.model.RgbaColorCode
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * The daily-animation downloader on the plain client (as the DI graph builds ContentRequestApi)
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnimationRepositoryTest {
    private val standIn = BackendStandIn()

    @get:Rule
    val backend = StandInBackend(standIn)
    /**
     * Deleted in tearDown, so every test starts with an empty files folder.
     */
    private val dir: File = Files.createTempDirectory("files").toFile()
    private val reported = mutableListOf<Throwable>()
    private lateinit var repository: AnimationRepository

    @Before
    fun setUp() {
        val api = RetrofitClient("http://localhost:8080/").create(ContentRequestApi::class.java)
        val crashlytics = object : Crashlytics {
            override fun recordException(throwable: Throwable) { reported += throwable }
            override fun log(message: String) = Unit
        }
        // filesDir2 points the repository at the temporary folder, where the daily_animation paths
        // checked below are resolved.
        val files = object : FilesDirProvider { override val filesDir2 = dir }
        repository = AnimationRepository(files, api, crashlytics, Dispatchers.IO)
    }

    @After
    fun tearDown() {
        dir.deleteRecursively()
    }

    private fun metadata(id: String, animationAssetId: String = "") = DorveRenMetadata(
        id, CharacterType.MARIO, MeasureConstraints.TOP_LEFT, DorveRenYearMonthDirection.MONTH,
        RgbaColorCode("#000000"), "${standIn.baseUrl}/animations/$id.hevc", "${standIn.baseUrl}/images/$id.png",
        animationAssetId, "t-$id", MonthBuilder(1),
    )

    @Test
    fun filesOnDiskAreKeptAndStaleDaysRemoved() = runBlocking {
        val today = metadata("cal-1216", animationAssetId = "a-1216")
        // Writes "kept" into every path the metadata names, so downloadAll finds them and, as the
        // last read shows, leaves them untouched.
        today.assetFilePaths.forEach { File(dir, it).apply { parentFile!!.mkdirs() }.writeText("kept") }
        File(dir, "daily_animation/cal-1101").mkdirs()

        // Only today's metadata is passed, so a day folder not in the list, such as cal-1101, is
        // removed.
        repository.deleteStaleFiles(listOf(today))
        val assets = repository.downloadAll(listOf(today))

        assertFalse(File(dir, "daily_animation/cal-1101").exists())
        assertTrue(repository.allFilesExist(listOf(today)))
        val animation = assets.single() as Asset.Animation
        // The animation file is expected at daily_animation/<id>/<animationAssetId>.mov under the
        // files folder.
        assertEquals(File(dir, "daily_animation/cal-1216/a-1216.mov").path, animation.animationFilePath)
        assertEquals("kept", File(animation.imageFilePath).readText())
        assertTrue(reported.isEmpty())
    }

    @Test
    fun aFileThatCannotBeFetchedFailsTheBatch() {
        // No file of cal-1217 is on disk, so downloadAll has to fetch it.
        val missing = metadata("cal-1217")
        assertFalse(repository.allFilesExist(listOf(missing)))

        // The failed fetch comes out as a MessageException and is recorded exactly once.
        assertThrows(MessageException::class.java) { runBlocking { repository.downloadAll(listOf(missing)) } }
        assertEquals(1, reported.size)
    }
}
