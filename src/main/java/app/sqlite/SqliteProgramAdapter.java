/*
 * Adapts a platform SQLiteProgram to the androidx SupportSQLiteProgram interface by passing each
 * bind, clear and close call unchanged to the wrapped program. Binding indexes are 1-based, as in
 * SQLite.
 */
package app.sqlite;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

class SqliteProgramAdapter implements SupportSQLiteProgram {
    /**
     * The same object is also held by SqliteStatementAdapter under its statement type.
     */
    private final SQLiteProgram mDelegate;

    SqliteProgramAdapter(SQLiteProgram delegate) {
        this.mDelegate = delegate;
    }

    @Override
    public void bindNull(int index) {
        this.mDelegate.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        this.mDelegate.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        this.mDelegate.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        // SQLiteProgram rejects a null string here with IllegalArgumentException, so nulls go
        // through bindNull.
        this.mDelegate.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        // SQLiteProgram also rejects a null array with IllegalArgumentException, so null blobs
        // likewise need bindNull.
        this.mDelegate.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        // Resets every bound argument to null so the program can be bound again.
        this.mDelegate.clearBindings();
    }

    @Override
    public void close() {
        this.mDelegate.close();
    }
}
