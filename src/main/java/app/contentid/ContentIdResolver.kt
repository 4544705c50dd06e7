/*
 * Implements Callback with no effect: adapt returns the given OkHttpClient builder unchanged, and
 * report ignores its arguments.
 */
package app.contentid

import android.app.Application
import ui.callback.Callback
import okhttp3.OkHttpClient

class ContentIdResolver : Callback {
    override fun adapt(builder: OkHttpClient.Builder, application: Application): OkHttpClient.Builder {
        return builder
    }

    override fun report(targetContentId: String, detail: String) {
    }

}
