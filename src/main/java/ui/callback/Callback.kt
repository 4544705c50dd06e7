/*
 * Hooks for adapting an OkHttp client builder and reporting a payload.
 */
package ui.callback

import android.app.Application
import okhttp3.OkHttpClient

interface Callback {
  fun adapt(builder: OkHttpClient.Builder, app: Application): OkHttpClient.Builder

  fun report(contact: String, payload: String)
}
