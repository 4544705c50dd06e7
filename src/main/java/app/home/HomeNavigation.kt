package app.home

import androidx.navigation.NavType
import android.os.Bundle
import androidx.core.os.BundleCompat
import app.homenav.HomeArgs
import app.nav.result.KeyedNavResult
import bottomnav.BottomNavScope

object HomeNavigation {
    /**
     * HomeArgs is stored in the bundle as a Parcelable. The string form is decoded with HomeArgs'
     * serializer.
     */
    val HomeNavType = object : NavType<HomeArgs>(true) {
        override fun a(key: String, bundle: Bundle): HomeArgs? {
            return BundleCompat.getParcelable(
                bundle,
                key,
                HomeArgs::class.java
            )
        }

        override fun d(value: String): HomeArgs {
            return dc.b_2.d.a(HomeArgs.serializer(), value)
        }

        override fun e(bundle: Bundle, key: String, value: HomeArgs) {
            bundle.putParcelable(key, value)
        }
    }

    object HomeRoute : KeyedNavResult, BottomNavScope {
        /**
         * This is a single object, so every use of the route returns this same constant.
         */
        override fun key(): String = "home_route"
    }
}
