package environment

import android.os.Build

/**
 * Version and device information of the app.
 */
data class Environment(
    val versionName: String = "3.0.0",
    val versionCode: Int = 1024,
    /** The device's Android release version */
    val osVersion: String = Build.VERSION.RELEASE,
    val contentConfirmationDisplayKey: String = "",
    val versionSecret: String = "VERSION_SECRET_PLACEHOLDER",
    val isConfidentialBuild: Boolean = false,
) {
    /**
     * The key is appended with no separator, e.g. version 3.0.0 and key X give 3.0.0X.
     */
    fun fullVersionName(): String = versionName + contentConfirmationDisplayKey
}
