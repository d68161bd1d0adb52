package room;

/** Bridge: androidx.room.RoomDatabase under the name the data classes use. */
public abstract class RoomDatabase extends androidx.room.RoomDatabase {
}
