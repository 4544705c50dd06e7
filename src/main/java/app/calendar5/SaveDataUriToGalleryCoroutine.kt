/*
 * Decodes a base64 data URI and writes the bytes as a new image in shared storage through
 * MediaStore. The URI is checked first. Then a pending row is inserted, the bytes are streamed
 * into it, and an update clears the pending flag. If writing fails after the insert, the row is
 * deleted.
 */
package app.calendar5

import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.webkit.MimeTypeMap

internal class SaveDataUriToGalleryCoroutine(
    private val dataUri: String,
    private val saver: MediaStoreImageSaver,
    private val mimeType: String,
) {

    /**
     * Returns the row count from the final update, or null when MediaStore rejects the insert or
     * no output stream can be opened for the new item.
     */
    suspend fun run(): Int? {
        val uri = Uri.parse(dataUri)
        val isDataScheme = uri.scheme == "data"
        val hasNoHost = uri.host.isNullOrEmpty()
        // Media type part before the comma, e.g. "image/png;base64".
        val header = uri.schemeSpecificPart.substringBefore(",", "")
        // All three checks must pass. For example, "data:image/png;base64,AAAA" has the scheme
        // data, no host and a header ending in ";base64". Otherwise an IllegalStateException is
        // thrown, with the URI cut to 100 characters.
        check(isDataScheme && hasNoHost && header.endsWith(";base64")) {
            val text = uri.toString()
            "Invalid data uri: ${if (text.length > 100) text.take(100) + "..." else text}"
        }
        val rawData = uri.schemeSpecificPart.substringAfter(',')
        // Limits the encoded text to 139,460,608 characters, which is about 100 MiB once decoded,
        // before any decoding begins.
        check(rawData.length <= 133 * 1024 * 1024)
        val imageBytes = Base64.decode(rawData, Base64.DEFAULT)
        val mimeExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        val fileName = "image_${saver.dateTimeProvider.currentInstant().toString()
            .replace(":", "-")
            .replace(".", "_")}.$mimeExtension"
        val resolver = saver.context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_DCIM}/Example Gallery")
            // While IS_PENDING is 1, the item stays hidden from other apps until the final update
            // sets it to 0.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val itemUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        val outputItemUri = itemUri ?: return null
        // written is true only if an output stream could be opened. The use call closes that
        // stream, and any throw deletes the row before it is rethrown.
        val written = try {
            resolver.openOutputStream(outputItemUri)?.buffered()?.use { outputStream ->
                outputStream.write(imageBytes)
            } != null
        } catch (e: Throwable) {
            resolver.delete(outputItemUri, null, null)
            throw e
        }
        if (!written) {
            resolver.delete(outputItemUri, null, null)
            return null
        }
        contentValues.clear()
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
        return resolver.update(outputItemUri, contentValues, null, null)
    }
}
