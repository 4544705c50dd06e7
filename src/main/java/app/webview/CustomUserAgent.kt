/*
 * Builds a fixed WebView user-agent string in which only the device's Android release number
 * changes.
 */
package app.webview

import android.os.Build
import environment.Environment as Environment2

data class CustomUserAgent(val environment: Environment2) {

    /**
     * Пример: "com.vendor.znsa/3.0.0 (Android 14)" (на Android 14)
     */
    val userAgent = "com.vendor.znsa/3.0.0 (Android ${Build.VERSION.RELEASE})"
}
