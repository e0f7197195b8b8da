package dao;

import androidx.room.RoomDatabase;

/**
 * Room's implementation of AppDao over the database that XDatabase_Impl opens.
 */
public final class AppDao_Impl implements AppDao {
    private final RoomDatabase __db;

    public AppDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
