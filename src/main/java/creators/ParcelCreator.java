package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableTextItem;

/**
 * Reads back what writer.ParcelWriter wrote. Kind 10 builds a ParcelableTextItem from the string
 * fields 1 to 3; a field id it does not know is skipped.
 */
public final class ParcelCreator implements Parcelable.Creator<ParcelableTextItem> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ParcelableTextItem createFromParcel(Parcel parcel) {
        String[] fields = new String[4];
        // The outer header gives the object's end, so reading stops there even when fields run
        // short.
        int end = blockEnd(parcel, parcel.readInt());
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits are the field id. For example, header 0x000C0002 is field 2 with 12
            // bytes.
            int id = header & 0xFFFF;
            int fieldEnd = blockEnd(parcel, header);
            if (id >= 1 && id <= 3) {
                fields[id] = parcel.readString();
            }
            // Jumping to fieldEnd skips unknown fields and any bytes left after a string.
            parcel.setDataPosition(fieldEnd);
        }
        parcel.setDataPosition(end);
        return new ParcelableTextItem(fields[1], fields[2], fields[3]);
    }

    // Where the block of this header ends: its size is in the header's high half, or in the next int.
    private static int blockEnd(Parcel parcel, int header) {
        // A high half of 0xFFFF means the size didn't fit there and follows as its own int.
        int size = (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
        return parcel.dataPosition() + size;
    }

    @Override
    public ParcelableTextItem[] newArray(int size) {
        return new ParcelableTextItem[size];
    }
}
