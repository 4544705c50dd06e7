/*
 * Wraps a Bundle as a Parcelable. writeToParcel stores the bundle as field 2 inside an object
 * header, and BundleParcelCreator reads that same field id back.
 */
package messaging;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import util.collect.ArrayBackedMap;
import safeparcel.SafeParcelableBase;
import ui.ParcelWriter;

public final class BundleParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<BundleParcel> CREATOR = new BundleParcelCreator();

    public final Bundle bundle;

    public ArrayBackedMap callback;

    public BundleParcel(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 2, this.bundle);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
