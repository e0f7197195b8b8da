package dao;

import androidx.room.Dao;

/**
 * Room access to XEntity, the database's one table. The local data source holds it; nothing
 * queries it yet.
 */
@Dao
public interface AppDao {
}
