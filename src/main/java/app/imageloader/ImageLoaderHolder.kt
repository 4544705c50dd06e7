/*
 * Lazily creates one app-wide ImageLoader and publishes it with compareAndSet, so racing callers
 * all return the instance that won. Until then the slot may hold an ImageLoaderFactory, which
 * builds the loader. Otherwise the application context is used if it is a factory, and failing
 * that the default builder.
 */
package app.imageloader

import android.content.Context
import coil3.ImageLoader
import java.util.concurrent.atomic.AtomicReference
import app.imageloader.m_2

internal object ImageLoaderHolder {

    val instance: AtomicReference<Any?> = AtomicReference(null)

    fun getImageLoader(context: Context): ImageLoader {
        instance.get().takeIf { it is ImageLoader }?.let { return it as ImageLoader }

        var newImageLoader: ImageLoader? = null

        while (true) {
            val before = instance.get()

            val after: ImageLoader
            if (before is ImageLoader) {
                after = before
            } else {
                if (newImageLoader == null) {
                    newImageLoader = when (before) {
                        is ImageLoaderFactory -> before.create(context)
                        else -> {
                            val application = context.applicationContext as? ImageLoaderFactory
                            application?.create(context) ?: DefaultsHolder.defaultFetcher.a(context)
                        }
                    }
                }
                after = newImageLoader
            }

            // If another thread changed the slot first, the loop reads it again and returns the
            // loader that thread stored.
            if (instance.compareAndSet(before, after)) {
                return after
            }
        }
    }

    interface ImageLoaderFactory {
        fun create(context: Context): m_2
    }
}
