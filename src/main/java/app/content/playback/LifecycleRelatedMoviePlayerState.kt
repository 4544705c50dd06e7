/*
 * Carries the content URL and three lifecycle flags and implements Parcelable by hand.
 * writeToParcel writes the string first and then each Boolean as 1 or 0. The creator reads them
 * back in that same order, so both sides must change together.
 */
package app.content.playback

import android.os.Parcel
import android.os.Parcelable

data class LifecycleRelatedMoviePlayerState(
    val contentUrl: String,
    val isActivityRecreated: Boolean,
    val isLifecycleStopping: Boolean,
    val isMoviePlayerReady: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        // Zero means no special objects such as file descriptors are written.
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.contentUrl);
        dest.writeInt(if (isActivityRecreated) 1 else 0);
        dest.writeInt(if (isLifecycleStopping) 1 else 0);
        dest.writeInt(if (isMoviePlayerReady) 1 else 0);
    }

    class LifecycleStateCreator : Parcelable.Creator<LifecycleRelatedMoviePlayerState> {
        override fun createFromParcel(parcel: Parcel): LifecycleRelatedMoviePlayerState {
            // The non-null assertion makes a parcel holding a null string throw instead of
            // producing a state.
            return LifecycleRelatedMoviePlayerState(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            );
        }

        override fun newArray(size: Int): Array<LifecycleRelatedMoviePlayerState?> {
            return arrayOfNulls(size);
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android finds the creator of a
         * Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LifecycleRelatedMoviePlayerState> = LifecycleStateCreator();
    }
}
