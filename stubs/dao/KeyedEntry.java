package dao;

/** Stand-in for WorkManager's key and value rows (Preference: key and long value; WorkTag: tag and work spec id). */
public final class KeyedEntry {
    public final String key;
    public final Object value;

    public KeyedEntry(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
