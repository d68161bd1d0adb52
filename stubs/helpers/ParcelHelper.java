package helpers;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for AIDL's typed-object writer: a presence flag (1 or 0), then the object when there is one. */
public final class ParcelHelper {
    public static void writeTyped(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
