/*
 * Defines the three ways a uri can be opened in a browser, as a sealed set of Parcelable values.
 * Each variant writes its uri first and then, if it has one, a boolean flag as an int. Its creator
 * reads the fields back in that same order, so the write side and the read side must change
 * together. Equality and hashing cover exactly the fields that are parcelled.
 */
package navigation

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Because the interface is sealed, a when over BrowserOpenAction can cover the three nested
 * classes without an else branch.
 */
sealed interface BrowserOpenAction : Parcelable {

    class OpenByInAppBrowser(val uri: Uri) : BrowserOpenAction {
        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The uri is the only field, so the parcel holds just this one Parcelable, and the
            // creator below reads exactly one value back.
            dest.writeParcelable(uri, flags)
        }

        override fun toString(): String = "OpenByInAppBrowser(uri=$uri)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenByInAppBrowser) return false

            if (uri != other.uri) return false

            return true
        }

        /**
         * The hash comes from the uri alone, matching equals, which compares only the uri.
         */
        override fun hashCode(): Int {
            return uri.hashCode()
        }

        companion object {
            @JvmField
            @Suppress("MemberVisibilityCanBePrivate")
            val CREATOR: Parcelable.Creator<OpenByInAppBrowser> = OpenByInAppBrowserCreator()
        }

        class OpenByInAppBrowserCreator : Parcelable.Creator<OpenByInAppBrowser> {
            override fun createFromParcel(parcel: Parcel): OpenByInAppBrowser {
                val uri = parcel.readParcelable<Uri>(OpenByInAppBrowser::class.java.classLoader)
                // The !! throws if the parcel holds null at this position; writeToParcel never
                // writes null, since uri is non-null.
                return OpenByInAppBrowser(uri!!)
            }

            override fun newArray(size: Int): Array<OpenByInAppBrowser?> = arrayOfNulls(size)
        }
    }

    /**
     * The constructor takes the flag first, but the parcel stores the uri first, so keep the
     * creator's read order tied to writeToParcel and not to this parameter list.
     */
    class OpenByNativeBrowser(val shouldSendUrlTransitionLog: Boolean, val uri: Uri) : BrowserOpenAction {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(uri, flags)
            // The boolean travels as 1 or 0, and the reader treats any non-zero int as true.
            dest.writeInt(if (shouldSendUrlTransitionLog) 1 else 0)
        }

        override fun toString(): String {
            return "OpenByNativeBrowser(uri=$uri, shouldSendUrlTransitionLog=$shouldSendUrlTransitionLog)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenByNativeBrowser) return false
            if (uri != other.uri) return false
            if (shouldSendUrlTransitionLog != other.shouldSendUrlTransitionLog) return false
            return true
        }

        override fun hashCode(): Int {
            var hash = uri.hashCode()
            // Example: for a uri hash h, a true flag gives 31*h + 1231 and a false flag gives 31*h
            // + 1237, because Boolean.hashCode uses Java's values.
            hash = 31 * hash + shouldSendUrlTransitionLog.hashCode()
            return hash
        }

        companion object {
            @JvmField
            @Suppress("MemberVisibilityCanBePrivate")
            val CREATOR: Parcelable.Creator<OpenByNativeBrowser> = OpenByNativeBrowserCreator()
        }

        class OpenByNativeBrowserCreator : Parcelable.Creator<OpenByNativeBrowser> {
            override fun createFromParcel(parcel: Parcel): OpenByNativeBrowser {
                val uri = parcel.readParcelable<Uri>(OpenByNativeBrowser::class.java.classLoader)
                // This read must follow the uri read; reading the int first would take its value
                // from the uri's bytes.
                val shouldSendUrlTransitionLog = parcel.readInt() != 0
                return OpenByNativeBrowser(shouldSendUrlTransitionLog, uri!!)
            }

            override fun newArray(size: Int): Array<OpenByNativeBrowser?> = arrayOfNulls(size)
        }
    }

    /**
     * Same layout as OpenRealEventByBraneZa: the uri, then the full-screen flag as an int.
     */
    class OpenByBraneZa(val isFullScreen: Boolean, val uri: Uri) : BrowserOpenAction {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(uri, flags)
            dest.writeInt(if (isFullScreen) 1 else 0)
        }

        override fun toString(): String {
            return "OpenByBraneZa(uri=$uri, isFullScreen=$isFullScreen)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenByBraneZa) return false
            if (uri != other.uri) return false
            if (isFullScreen != other.isFullScreen) return false
            return true
        }

        override fun hashCode(): Int {
            var hash = uri.hashCode()
            hash = 31 * hash + isFullScreen.hashCode()
            return hash
        }

        companion object {
            @JvmField
            @Suppress("MemberVisibilityCanBePrivate")
            val CREATOR: Parcelable.Creator<OpenByBraneZa> = OpenByBraneZaCreator()
        }

        class OpenByBraneZaCreator : Parcelable.Creator<OpenByBraneZa> {
            override fun createFromParcel(parcel: Parcel): OpenByBraneZa {
                val uri = parcel.readParcelable<Uri>(OpenByBraneZa::class.java.classLoader)
                val isFullScreen = parcel.readInt() != 0
                return OpenByBraneZa(isFullScreen, uri!!)
            }

            override fun newArray(size: Int): Array<OpenByBraneZa?> = arrayOfNulls(size)
        }
    }
}
