package app.calendar5

import android.content.Context
import com.jaldavan.aquavast.R
import app.net.model.LicenseReportItem
import app.net.model.WebViewLicense
import app.network.api.ContentRequestApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.Json

/**
 * The licence repository behind the licence screen (LicenseViewModel). The licences ship with the
 * app in res/raw/licenses.json: the report of the web pages' libraries, the text of each licence
 * file they name, and the web view's own licences. The file is read once and kept.
 */
class ContentRepository(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher,
    private val downloadApi: ContentRequestApi,
) : BackupStore {

    @Serializable
    private class LicenseFile(
        @SerialName("report_items") val reportItems: List<LicenseReportItem> = emptyList(),
        @SerialName("license_texts") val licenseTexts: Map<String, String> = emptyMap(),
        @SerialName("web_view_licenses") val webViewLicenses: List<WebViewLicense> = emptyList(),
    )

    @Volatile
    private var cached: LicenseFile? = null

    private suspend fun licenses(): LicenseFile = cached ?: withContext(dispatcher) {
        val text = context.resources.openRawResource(R.raw.licenses).bufferedReader().use { it.readText() }
        json.decodeFromString(LicenseFile.serializer(), text).also { cached = it }
    }

    /** The text of the licence file [key]; a name that the report does not know fails. */
    override suspend fun loadText(key: String): String =
        licenses().licenseTexts[key] ?: throw NoSuchElementException("No licence text named $key")

    override suspend fun loadReportItems(): List<LicenseReportItem> = licenses().reportItems

    override suspend fun loadWebLicenses(): List<WebViewLicense> = licenses().webViewLicenses

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
