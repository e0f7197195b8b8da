/*
 * Builds the Room database stored in x.db and hands out its Dao. provideDao returns the Dao of
 * whichever database it is given.
 */
package di;

import android.content.Context;

import androidx.room.Room;

import com.branotia.subtitle.data.local.room.XDatabase;

import dao.AppDao;

/**
 * This module supplies the database and Dao instances
 */
public final class DatabaseModule {

    public final XDatabase provideDatabase(Context context) {
        // The database keeps the application context rather than the Context that was passed in.
        return Room.databaseBuilder(context.getApplicationContext(), XDatabase.class, "x.db")
                .build();
    }

    public final AppDao provideDao(XDatabase xDatabase){
        return xDatabase.getDao();
    }
}
