/*
 * Saves an image that is given as a data URI, together with its MIME type.
 */
package app.calendar5

interface ImageSaver {
    suspend fun saveImage(dataUri: String, mimeType: String)
}
