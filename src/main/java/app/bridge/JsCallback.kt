package app.bridge

/**
 * The script that hands a JS bridge answer (its JSON text) to the page's bridge, which resolves the
 * request whose requestId it carries.
 */
fun String.toJsCallback(): String = "window.aquavast._private.onReceiveCallback($this);"
