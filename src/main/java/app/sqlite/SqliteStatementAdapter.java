/*
 * Adds the SupportSQLiteStatement execute methods to the program adapter, passing each one to the
 * wrapped SQLiteStatement. Binding and closing come from the superclass, so callers bind arguments
 * first and then call one execute method.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

class SqliteStatementAdapter extends SqliteProgramAdapter implements SupportSQLiteStatement {
    /**
     * Same object as the superclass delegate, kept typed so execute calls need no cast.
     */
    private final SQLiteStatement mDelegate;

    SqliteStatementAdapter(SQLiteStatement delegate) {
        super(delegate);
        this.mDelegate = delegate;
    }

    @Override
    public void execute() {
        this.mDelegate.execute();
    }

    @Override
    public long executeInsert() {
        // SQLiteStatement returns the new row ID, or -1 when the insert fails.
        return this.mDelegate.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        return this.mDelegate.executeUpdateDelete();
    }

    @Override
    public long simpleQueryForLong() {
        // Throws SQLiteDoneException when the query returns no rows.
        return this.mDelegate.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return this.mDelegate.simpleQueryForString();
    }
}
