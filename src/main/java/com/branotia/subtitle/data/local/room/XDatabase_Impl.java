/*
 * Implements XDatabase on Room, with a single table, XEntity, that has a non-null text primary key
 * id and a nullable text value. The open helper delegate creates, drops, migrates and validates
 * that table. Creating the schema also stores an identity hash in room_master_table, which
 * RoomOpenHelper compares with the hash passed alongside the delegate when the file is opened. On
 * open, the delegate stores the database handle and starts the invalidation tracker before
 * forwarding the event to registered callbacks. The DAO is built lazily, once, and then shared.
 */
package com.branotia.subtitle.data.local.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import dao.AppDao;
import dao.AppDao_Impl;

public final class XDatabase_Impl extends XDatabase {
  /**
   * Volatile so that the double-checked locking in getDao publishes a fully built DAO to other
   * threads.
   */
  private volatile AppDao _xDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    // The tracker watches only XEntity; both maps are empty because there are no shadow tables or
    // views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "XEntity");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate's 1 is the schema version; the two hash strings after the delegate are checked
    // against the one stored in room_master_table.
    final RoomOpenHelper supportSQLiteOpenHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only the master table's row changes on a rerun, because both CREATE statements use IF
        // NOT EXISTS and the insert replaces row 42.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `XEntity` (`id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c50c7cb7a35793ab0bcdc582998fcf2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration; the table is dropped first, then every registered
        // callback is told, in list order.
        _db.execSQL("DROP TABLE IF EXISTS `XEntity`");
        if (XDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = XDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            XDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (XDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = XDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            XDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised, because tracker setup runs on this
        // same handle.
        XDatabase_Impl.this.mDatabase = _db;
        XDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (XDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = XDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            XDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Runs after any migration; there are no FTS tables here, so this only clears triggers
        // that may be left over.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsXEntity = new HashMap<String, TableInfo.Column>(2);
        // id is not null and first in the primary key; value may be null and is not part of the
        // key.
        _columnsXEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsXEntity.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysXEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesXEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoXEntity = new TableInfo("XEntity", _columnsXEntity, _foreignKeysXEntity, _indicesXEntity);
        // The live table's layout is read from the file; any difference in columns, keys or
        // indices fails validation with both layouts in the message.
        final TableInfo _existingXEntity = TableInfo.read(_db, "XEntity");
        if (!_infoXEntity.equals(_existingXEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "XEntity(com.branotia.subtitle.data.local.room.entity.XEntity).\n"
                  + " Expected:\n" + _infoXEntity + "\n"
                  + " Found:\n" + _existingXEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9c50c7cb7a35793ab0bcdc582998fcf2", "8c8d00aee29553e8d62aaf5e62aa5c11");
    // The RoomOpenHelper is the callback, so the factory's helper routes create, open and migrate
    // events back into the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(supportSQLiteOpenHelper)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread; the delete runs inside a transaction that endTransaction
    // in finally rolls back if the delete throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `XEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public AppDao getDao() {
    // Fast path without a lock once the DAO exists; only the first callers can contend for the
    // lock.
    if (_xDao != null) {
      return _xDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads that both saw null still build one
        // AppDao_Impl.
        if(_xDao == null) {
          _xDao = new AppDao_Impl(this);
        }
        return _xDao;
      }
    }
  }
}
