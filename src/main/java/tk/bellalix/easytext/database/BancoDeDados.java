/*
 * Holds the process's single Room database, named easy_text_database, and builds it on first
 * request.
 */
package tk.bellalix.easytext.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.notes.data.EditorDataSource;

/**
 * The pages database: table easy_text_table (uid, title, text). One instance per process.
 */
public abstract class BancoDeDados extends RoomDatabase {
    /**
     * volatile lets threads that read without the lock see the fully built database.
     */
    private static volatile BancoDeDados instance;

    public abstract EditorDataSource itemDao();

    public static BancoDeDados getInstance(Context context) {
        // The outer check skips the lock once the database exists. The inner check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (BancoDeDados.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), BancoDeDados.class, "easy_text_database").build();
                }
            }
        }
        return instance;
    }
}
