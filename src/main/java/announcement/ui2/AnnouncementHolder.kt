/*
 * Labeled value type, covariant in T, carried by the announcement flow.
 */
package announcement.ui2

import app.webview.Labeled

interface AnnouncementHolder<out T> : Labeled<T>
