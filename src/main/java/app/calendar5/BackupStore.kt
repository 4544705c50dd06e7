/*
 * Declares suspending loads of text by key, of license report items and of web-view licenses.
 */
package app.calendar5

import app.net.model.LicenseReportItem
import app.net.model.WebViewLicense

interface BackupStore {
    suspend fun loadText(
        key: String,
    ): String

    suspend fun loadReportItems(): List<LicenseReportItem>

    suspend fun loadWebLicenses(): List<WebViewLicense>
}
