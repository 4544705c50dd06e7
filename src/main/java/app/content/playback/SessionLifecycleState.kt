/*
 * Carries four lifecycle flags for an access session and makes them Parcelable. writeToParcel
 * stores each flag as an Int, 1 or 0, in declaration order, and CREATOR.createFromParcel reads
 * four Ints back in that same order, so both lists must stay aligned whenever a field is added or
 * moved.
 */
package app.content.playback

import android.os.Parcel
import android.os.Parcelable

data class SessionLifecycleState(
    val isReturningFromDisposed: Boolean = false,
    val isReturningFromLifecyclePausedEvent: Boolean = false,
    val isLeavingDuringChangeConfiguration: Boolean = false,
    val needRenewAccessSession: Boolean = false
) : Parcelable {

    /**
     * Prints the label ContentAccessSessionLifecycleState, not the class name, followed by all
     * four fields.
     */
    override fun toString(): String {
        return "ContentAccessSessionLifecycleState(isReturningFromDisposed=" + isReturningFromDisposed +
            ", isReturningFromLifecyclePausedEvent=" + isReturningFromLifecyclePausedEvent +
            ", isLeavingDuringChangeConfiguration=" + isLeavingDuringChangeConfiguration +
            ", needRenewAccessSession=" + needRenewAccessSession + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isReturningFromDisposed) 1 else 0)
        parcel.writeInt(if (isReturningFromLifecyclePausedEvent) 1 else 0)
        parcel.writeInt(if (isLeavingDuringChangeConfiguration) 1 else 0)
        parcel.writeInt(if (needRenewAccessSession) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SessionLifecycleState> {
        /**
         * Any nonzero Int reads as true; for example, a parcel holding 1, 0, 0, 1 yields true,
         * false, false, true.
         */
        override fun createFromParcel(parcel: Parcel) = SessionLifecycleState(
            isReturningFromDisposed = parcel.readInt() != 0,
            isReturningFromLifecyclePausedEvent = parcel.readInt() != 0,
            isLeavingDuringChangeConfiguration = parcel.readInt() != 0,
            needRenewAccessSession = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<SessionLifecycleState?> {
            return arrayOfNulls(size)
        }
    }
}
