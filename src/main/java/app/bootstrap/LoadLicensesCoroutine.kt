/*
 * Fetches report items with their license texts and the WebView licenses at the same time, then
 * replaces LicenseState with lists built from both. Both loads run in one coroutineScope, so a
 * failure in either cancels the other and reaches invoke's catch. Cancellation is rethrown, and
 * any other error goes to the view model's error holder with a retry that relaunches the whole
 * load.
 */
package app.bootstrap

import androidx.lifecycle.viewModelScope
import app.calendar5.BackupStore
import app.net.model.LicenseReportItem
import app.net.model.WebViewLicense
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Loads the full set of 3rd-party licenses and publishes [LicenseState]. */
internal class LoadLicensesCoroutine(private val viewModel: LicenseViewModel) {

    suspend operator fun invoke() {
        try {
            coroutineScope {
                val reports = async { loadTexts(viewModel.licenseRepository) }
                val webViewLicenses = async { loadWebLicenses(viewModel.licenseRepository) }
                // Both async blocks have already started, so awaiting reports first does not
                // serialize them. The web list is awaited only when the lists are combined.
                val (licenseReportItemList, licenseTextMap) = reports.await()
                combineReports(licenseReportItemList, licenseTextMap, webViewLicenses.await())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any other failure is reported to the error state holder with a retry action.
            viewModel.errorStateHolder.reportErrorMessage("LicenseViewModel", e, {
                viewModel.viewModelScope.launch { invoke() }
            })
        }
    }

    private fun combineReports(
        licenseReportItemList: List<LicenseReportItem>,
        licenseTextMap: Map<String, String>,
        webViewLicenses: List<WebViewLicense>,
    ) {
        // Any file name with no text in the map is dropped, and an empty dependency becomes null.
        // For example, files [a, b] with only a loaded give one text.
        viewModel._state.update { current ->
            val javaScriptLibraries = licenseReportItemList.map { item ->
                LicenseState.Item(
                    libraryName = item.name,
                    dependency = item.dependency.ifEmpty { null },
                    licenseTexts = item.licenseFileNames.mapNotNull { licenseTextMap[it] },
                )
            }
            val licenses = webViewLicenses.map { license ->
                LicenseState.Item(
                    libraryName = license.name,
                    dependency = null,
                    licenseTexts = listOf(license.licenseText),
                )
            }
            // A new state is built instead of copying current, so only page3Url carries over.
            LicenseState(
                javaScriptLibraries = javaScriptLibraries,
                licenses = licenses,
                page3Url = current.page3Url,
            )
        }
    }

    // Loads the report items and the text of every distinct license file they reference.
    private suspend fun loadTexts(
        repository: BackupStore,
    ): Pair<List<LicenseReportItem>, Map<String, String>> {
        val licenseReportItemList = repository.loadReportItems()
        val licenseTextMap = LinkedHashMap<String, String>()
        // Deduplication means a file shared by two libraries is read once, not twice.
        val fileNames = licenseReportItemList.asSequence()
            .flatMap { it.licenseFileNames }
            .distinct()
        // Files are read one after another, and the first failing read aborts the whole load.
        for (fileName in fileNames) {
            licenseTextMap[fileName] = repository.loadText(fileName)
        }
        return licenseReportItemList to licenseTextMap
    }

    private suspend fun loadWebLicenses(repository: BackupStore): List<WebViewLicense> =
        repository.loadWebLicenses()
}
