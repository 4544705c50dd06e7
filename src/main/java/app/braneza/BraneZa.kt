/*
 * Route pattern for the web view screen, with four navigation argument placeholders.
 */
package app.braneza

import app.nav.result.KeyedNavResult

data object BraneZa : KeyedNavResult {
  override val key: String =
    "nintendo_web_view/{url_to_open}?screen_name={screen_name}&fullscreen={fullscreen}&cookie_token={cookie_token}"
}
