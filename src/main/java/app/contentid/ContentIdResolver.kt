package app.contentid

import android.app.Application as BaseApplication
import ui.callback.Callback
import okhttp3.OkHttpClient as OkHttpBuilders

class ContentIdResolver : Callback {
    /**
     * Hands back the same builder without changes; report ignores both of its arguments.
     */
    override fun adapt(builder: OkHttpBuilders.Builder, application: BaseApplication): OkHttpBuilders.Builder {
        return builder
    }

    override fun report(targetContentId: String, detail: String) {
    }

}
