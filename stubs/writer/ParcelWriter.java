package writer;

import android.os.Parcel;

/**
 * Stand-in for Play services' SafeParcelWriter: a block is a header int (0xFFFF0000 | id) and a
 * size int, then its data; the object is one such block holding one block per field.
 */
public final class ParcelWriter {
    // Opens block id and returns where its data starts.
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Writes the size of the block that starts at start.
    public static void endHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    // A null string writes nothing, so the reader keeps its default.
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeString(value);
        endHeader(parcel, start);
    }
}
