package app.state

import android.os.Build
import android.os.Bundle
import app.annotations2.PreviewMarker
import app.ui.AppTheme

@PreviewMarker
public object BundleArgs {
    // Int.MIN_VALUE is also a valid stored value, so a second lookup with another default tells a missing key apart.
    public fun getIntOrThrow(s: String, bundle: Bundle): Int {
        val i = bundle.getInt(s, Int.MIN_VALUE)
        // A missing key returns both defaults, so it throws; a stored Int.MIN_VALUE fails the
        // first check but passes the second, so it is returned.
        if (i != Int.MIN_VALUE || bundle.getInt(s, Int.MAX_VALUE) != Int.MAX_VALUE) return i
        throw AppTheme.F(s)
    }

    fun getBundleOrThrow(key: String, bundle: Bundle): Bundle {
        // A missing key and a key mapped to null both throw.
        return bundle.getBundle(key) ?: throw AppTheme.F(key)
    }

    fun getParcelableListOrThrow(key: String, bundle: Bundle): ArrayList<Bundle> {
        val c = Bundle::class.java
        // From API 34 the lookup is typed with Bundle; older versions use the untyped list getter.
        val list: ArrayList<Bundle>? = if (Build.VERSION.SDK_INT >= 34) z1.a_2.a_3.b(bundle, key, c) else bundle.getParcelableArrayList(key)
        return list ?: throw AppTheme.F(key)
    }

    // True only when the key is present and mapped to null.
    fun containsNonNull(key: String, bundle: Bundle): Boolean {
        val z = bundle.containsKey(key)
        var res = false
        if (z) {
            val value: Any? = bundle.get(key)
            if (value == null) {
                res = true
            }
        }
        return res
    }
}
