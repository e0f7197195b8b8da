package app.sqlite;

import android.database.sqlite.SQLiteProgram;

import c1.d_2;

/**
 * Forwards each binding straight to SQLiteProgram. Indexes are 1-based, as SQLite requires.
 */
class SqliteProgramAdapter implements d_2 {
    private final SQLiteProgram mDelegate;

    SqliteProgramAdapter(SQLiteProgram delegate) {
        this.mDelegate = delegate;
    }

    @Override
    public void Y(int index) {
        this.mDelegate.bindNull(index);
    }

    @Override
    public void J(int index, long value) {
        this.mDelegate.bindLong(index, value);
    }

    @Override
    public void w(int index, double value) {
        this.mDelegate.bindDouble(index, value);
    }

    @Override
    public void r(int index, String value) {
        // SQLiteProgram rejects a null string here with IllegalArgumentException, so nulls go
        // through Y.
        this.mDelegate.bindString(index, value);
    }

    @Override
    public void O(int index, byte[] value) {
        this.mDelegate.bindBlob(index, value);
    }

    @Override
    public void close() {
        this.mDelegate.close();
    }
}
