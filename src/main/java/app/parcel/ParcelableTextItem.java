/*
 * Holds three strings and writes them to a Parcel inside a header frame via ParcelWriter, as
 * fields 1, 2 and 3.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;
import safeparcel.SafeParcelableBase;
import writer.ParcelWriter;

public final class ParcelableTextItem extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableTextItem> CREATOR = new ParcelCreator(10);
    public final String first;
    public final String second;
    public final String third;

    public ParcelableTextItem(final String first, final String second, final String third) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, int n) {
        // beginHeader returns the frame's start position, which replaces the incoming n and is
        // needed by endHeader to close the frame.
        n = ParcelWriter.beginHeader(parcel, 20293);
        // The numbers 1, 2 and 3 are the field keys a reader uses to find each string.
        ParcelWriter.writeString(parcel, 1, this.first);
        ParcelWriter.writeString(parcel, 2, this.second);
        ParcelWriter.writeString(parcel, 3, this.third);
        ParcelWriter.endHeader(parcel, n);
    }
}
