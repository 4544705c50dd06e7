package app.webview

import android.net.Uri

/**
 * Проверяет, что [uri] использует схему https и порт по умолчанию.
 *
 * @return true, если соответствует, иначе false.
 */
fun isHttpsDefaultPort(uri: Uri): Boolean = uri.scheme == "https" && uri.port in listOf(
    -1, // [Uri.getPort] вернет это, если в [uri] не был указан никакой порт.
    443,
)
