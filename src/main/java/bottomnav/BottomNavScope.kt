/*
 * Marks a bottom-navigation scope as a KeyedNavResult, adding no members.
 */
package bottomnav

import app.nav.result.KeyedNavResult

interface BottomNavScope : KeyedNavResult
