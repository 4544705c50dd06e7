/*
 * For each entry in manifest.f, loads a typeface from assets at prefix + a + suffix, picks a style
 * from "Italic" and "Bold" in b, and stores it in c. If the asset fails to load, the entry is
 * skipped and c is left unchanged.
 */
package font

import android.content.Context
import android.graphics.Typeface

class TypefaceLoader(
    private val manifest: V4.c_2,
    private val context: Context,
    private val pathPrefix: String,
    private val pathSuffix: String
) {
    suspend fun load() {
        manifest.f.values.forEach { entry ->
            val facon = try {
                Typeface.createFromAsset(context.assets, "$pathPrefix${entry.a}$pathSuffix")
            } catch (e: Exception) {
                return@forEach
            }
            try {
                // Both words are tested first, so b = "BoldItalic" gives BOLD_ITALIC, not ITALIC.
                val style = when {
                    entry.b.contains("Italic") && entry.b.contains("Bold") -> Typeface.BOLD_ITALIC
                    entry.b.contains("Italic") -> Typeface.ITALIC
                    entry.b.contains("Bold") -> Typeface.BOLD
                    else -> Typeface.NORMAL
                }
                // Example: a face already BOLD is stored unchanged when b contains only "Bold".
                val styledTypeface = if (facon.style == style) facon else Typeface.create(facon, style)
                entry.c = styledTypeface
            } catch (e: Exception) {
                // the font keeps no typeface when styling fails
            }
        }
    }
}
