/*
 * HomeNavigation supplies a nullable NavType for DeepLinkModel arguments (imported as HomeArgs)
 * and the route object whose key is "home_route". Inside a Bundle the value is stored and read as
 * a Parcelable. A string form is instead parsed as JSON with the model's kotlinx serializer.
 */
package app.home

import androidx.navigation.NavType
import android.os.Bundle
import androidx.core.os.BundleCompat
import deeplink.DeepLinkModel as HomeArgs
import kotlinx.serialization.json.Json
import app.nav.result.KeyedNavResult
import bottomnav.BottomNavScope

object HomeNavigation {
    val HomeNavType = object : NavType<HomeArgs>(true) {
        override fun get(bundle: Bundle, key: String): HomeArgs? {
            // BundleCompat does a typed lookup and gives null when the key is absent.
            return BundleCompat.getParcelable(
                bundle,
                key,
                HomeArgs::class.java
            )
        }

        override fun parseValue(value: String): HomeArgs {
            // Malformed JSON makes decodeFromString throw rather than return null.
            return Json.decodeFromString(HomeArgs.serializer(), value)
        }

        override fun put(bundle: Bundle, key: String, value: HomeArgs) {
            bundle.putParcelable(key, value)
        }
    }

    object HomeRoute : KeyedNavResult, BottomNavScope {
        override val key: String get() = "home_route"
    }
}
