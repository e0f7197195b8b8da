package app.sqlite;

import android.database.sqlite.SQLiteStatement;

import c1.f_2;

class SqliteStatementAdapter extends SqliteProgramAdapter implements f_2 {
    /**
     * A typed reference is kept because the execute methods exist only on SQLiteStatement.
     */
    private final SQLiteStatement mDelegate;

    SqliteStatementAdapter(SQLiteStatement delegate) {
        super(delegate);
        this.mDelegate = delegate;
    }

    @Override
    public long t0() {
        // Returns the new row ID, or -1 if the insert failed.
        return this.mDelegate.executeInsert();
    }

    @Override
    public int t() {
        // Returns the number of rows affected.
        return this.mDelegate.executeUpdateDelete();
    }
}
