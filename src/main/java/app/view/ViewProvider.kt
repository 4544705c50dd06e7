/*
 * Contract for supplying a view whose concrete View subtype is fixed by T.
 */
package app.view

import android.view.View

interface ViewProvider<T : View> {
    fun provideView(): T
}
