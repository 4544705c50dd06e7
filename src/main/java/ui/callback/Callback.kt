package ui.callback

import android.app.Application as BaseApplication
import okhttp3.OkHttpClient as OkHttpBuilders

interface Callback {
  /**
   * Callers should keep using the returned builder, which may differ from the argument.
   */
  fun adapt(builder: OkHttpBuilders.Builder, app: BaseApplication): OkHttpBuilders.Builder

  fun report(contact: String, payload: String)
}
