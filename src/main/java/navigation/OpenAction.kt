/*
 * Describes which view should open an announcement or a real event, as a sealed set of Parcelable
 * values. Two variants carry a uri plus an AnnouncementId, parcelled as the uri followed by the
 * id's value string. They are rebuilt by wrapping the string that is read back in a new
 * AnnouncementId. Two variants carry a uri plus a full-screen flag. OpenRealEventByWebView gets
 * its parcel code from @Parcelize, while the other three write theirs by hand, and each
 * hand-written creator must read fields in the order writeToParcel wrote them.
 */
package navigation

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.announcement.AnnouncementId
import kotlinx.parcelize.Parcelize

/**
 * Because the interface is sealed, a when over OpenAction can list the four nested classes
 * exhaustively.
 */
sealed interface OpenAction : Parcelable {
    class OpenAnnouncementByBraneZa(val uri: Uri, val announcementId: AnnouncementId) : OpenAction {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(uri, flags)
            // Only the id's value string is stored, and the creator below rebuilds the id from
            // that string alone through AnnouncementId(...).
            dest.writeString(announcementId.value)
        }

        /**
         * The text form passes the id through AnnouncementId.describe instead of printing
         * announcementId.value directly.
         */
        override fun toString(): String = "OpenAnnouncementByBraneZa(uri=$uri, " +
                "announcementId=${AnnouncementId.describe(announcementId)})"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenAnnouncementByBraneZa) return false
            if (uri != other.uri) return false
            if (announcementId != other.announcementId) return false
            return true
        }

        override fun hashCode(): Int {
            var hash = uri.hashCode()
            // Equal objects hash equal because equals compares these same two fields, combined
            // with the same 31-based step as the flag variants.
            hash = 31 * hash + announcementId.hashCode()
            return hash
        }

        companion object {
            @JvmField
            @Suppress("MemberVisibilityCanBePrivate")
            val CREATOR: Parcelable.Creator<OpenAnnouncementByBraneZa> =
                OpenAnnouncementByBraneZaCreator()
        }

        class OpenAnnouncementByBraneZaCreator : Parcelable.Creator<OpenAnnouncementByBraneZa> {
            override fun createFromParcel(parcel: Parcel): OpenAnnouncementByBraneZa {
                // Reads the uri and then the string, the order in which writeToParcel wrote them;
                // either !! throws if that slot holds null.
                return OpenAnnouncementByBraneZa(
                    parcel.readParcelable<Uri>(OpenAnnouncementByBraneZa::class.java.classLoader)!!,
                    AnnouncementId(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<OpenAnnouncementByBraneZa?> = arrayOfNulls(size)
        }
    }

    /**
     * The constructor order is flag then uri, but the parcel stores the uri first and then the
     * flag.
     */
    class OpenRealEventByBraneZa(val isFullScreen: Boolean, val uri: Uri) : OpenAction {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(uri, flags)
            dest.writeInt(if (isFullScreen) 1 else 0)
        }

        override fun toString(): String = "OpenRealEventByBraneZa(uri=$uri, " +
                "isFullScreen=$isFullScreen)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenRealEventByBraneZa) return false
            if (uri != other.uri) return false
            if (isFullScreen != other.isFullScreen) return false
            return true
        }

        override fun hashCode(): Int {
            var hash = uri.hashCode()
            // Example: with a uri hash of 10 and isFullScreen true, the result is 31*10 + 1231 =
            // 1541.
            hash = 31 * hash + isFullScreen.hashCode()
            return hash
        }

        companion object {
            @JvmField
            @Suppress("MemberVisibilityCanBePrivate")
            val CREATOR: Parcelable.Creator<OpenRealEventByBraneZa> =
                OpenRealEventByBraneZaCreator()
        }

        class OpenRealEventByBraneZaCreator : Parcelable.Creator<OpenRealEventByBraneZa> {
            override fun createFromParcel(parcel: Parcel): OpenRealEventByBraneZa {
                val uri = parcel.readParcelable<Uri>(OpenRealEventByBraneZa::class.java.classLoader)
                // Any non-zero int reads as true.
                val isFullScreen = parcel.readInt() != 0
                return OpenRealEventByBraneZa(isFullScreen, uri!!)
            }

            override fun newArray(size: Int): Array<OpenRealEventByBraneZa?> = arrayOfNulls(size)
        }
    }

    /**
     * Same parcel layout as OpenAnnouncementByBraneZa: the uri, then the id that
     * AnnouncementId.CREATOR reads back.
     */
    class OpenAnnouncementByWebView(
        val uri: Uri,
        val announcementId: AnnouncementId
    ) : OpenAction {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(uri, flags)
            // The id is written as a plain string, so the creator below rebuilds it with
            // AnnouncementId(parcel.readString()!!) and not through a Parcelable creator.
            dest.writeString(announcementId.value)
        }

        override fun toString(): String = "OpenAnnouncementByWebView(uri=$uri, " +
                "announcementId=${AnnouncementId.describe(announcementId)})"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenAnnouncementByWebView) return false

            if (uri != other.uri) return false
            if (announcementId != other.announcementId) return false

            return true
        }

        override fun hashCode(): Int {
            var hash = uri.hashCode()
            hash = 31 * hash + announcementId.hashCode()
            return hash
        }

        companion object {
            @JvmField
            @Suppress("MemberVisibilityCanBePrivate")
            val CREATOR: Parcelable.Creator<OpenAnnouncementByWebView> = OpenAnnouncementByWebViewCreator()
        }

        class OpenAnnouncementByWebViewCreator : Parcelable.Creator<OpenAnnouncementByWebView> {
            override fun createFromParcel(parcel: Parcel): OpenAnnouncementByWebView {
                return OpenAnnouncementByWebView(
                    parcel.readParcelable<Uri>(OpenAnnouncementByWebView::class.java.classLoader)!!,
                    AnnouncementId(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<OpenAnnouncementByWebView?> = arrayOfNulls(size)
        }
    }

    /** A real event's page (a resolved limited URL), opened in the app's web view. */
    @Parcelize
    data class OpenRealEventByWebView(val isFullScreen: Boolean, val url: Uri) : OpenAction
}
