package app.contentid

import app.di.BaseApplication
import ui.callback.Callback
import network.OkHttpBuilders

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
