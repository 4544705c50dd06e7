/*
 * Pairs one content entry with the bitmap drawn as its icon in a widget.
 */
package app.widget2

import android.graphics.Bitmap
import app.content2.ContentData

data class ContentWidgetItem(
    val content: ContentData,
    val iconBitmap: Bitmap,
) {
    override fun toString(): String {
        return "ContentWidgetItem(content=$content, iconBitmap=$iconBitmap)"
    }
}
