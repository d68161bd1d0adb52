package safeparcel;

import android.os.Parcelable;

/** Stand-in for Play services' AbstractSafeParcelable: a Parcelable written as a safe parcel. */
public abstract class SafeParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
