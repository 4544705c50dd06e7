package contentdetail

/**
 * The script that hands this JSON result to the content page: the page's bridge object receives it
 * through its private response callback.
 */
internal fun String.toJsonText(): String = "window.aquavast._private.onReceiveResponse($this);"
