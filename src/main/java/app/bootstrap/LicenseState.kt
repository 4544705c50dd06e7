package app.bootstrap

import androidx.annotation.StringRes
import com.jaldavan.aquavast.R

/**
 * What the licence screen shows: the report items of the bundled libraries, the web view's
 * licences and the address of the third page (the other licences, res/raw/licenses_other.html).
 */
internal data class LicenseState(
    val javaScriptLibraries: List<Item> = emptyList(),
    val licenses: List<Item> = emptyList(),
    val page3Url: String? = "file:///android_res/raw/licenses_other.html",
) {
    data class Item(
        val libraryName: String,
        val dependency: String?,
        val licenseTexts: List<String>,
    )

    /** The pager's pages, in order, with the label of each page's button. */
    enum class Tab(@StringRes val label: Int) {
        FIRST(R.string.license_tab_libraries),
        SECOND(R.string.license_tab_web_view),
        THIRD(R.string.license_tab_other),
    }
}
