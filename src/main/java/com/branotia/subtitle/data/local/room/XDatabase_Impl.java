package com.branotia.subtitle.data.local.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import roomutil.DBUtil;
import roomutil.TableInfo;

import sqlite.SupportSQLiteDatabase;
import sqlite.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import dao.AppDao;
import dao.AppDao_Impl;

public final class XDatabase_Impl extends XDatabase {
  private volatile AppDao _xDao;

  @Override
  protected InvalidationTracker e() {
    // No shadow tables or views exist, so only XEntity is tracked for invalidation.
    HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "XEntity");
  }

  @Override
  protected SupportSQLiteOpenHelper f(final DatabaseConfiguration config) {
    // The 1 passed to Delegate is the schema version; the two hash strings at the end must stay in
    // step with the entity definition.
    final RoomOpenHelper supportSQLiteOpenHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void a(SupportSQLiteDatabase _db) {
        // Column types, nullability and primary key here must agree with the expected TableInfo
        // built in g, or validation fails on open.
        _db.q("CREATE TABLE IF NOT EXISTS `XEntity` (`id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`id`))");
        _db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash stored in row 42 is the same string as the first hash passed to
        // RoomOpenHelper below; change both together.
        _db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c50c7cb7a35793ab0bcdc582998fcf2')");
      }

      @Override
      public void b(SupportSQLiteDatabase _db) {
        // The table is dropped before the callbacks in c are notified through b.
        _db.q("DROP TABLE IF EXISTS `XEntity`");
        if (XDatabase_Impl.this.c != null) {
          for (int _i = 0, _size = XDatabase_Impl.this.c.size(); _i < _size; _i++) {
            XDatabase_Impl.this.c.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(SupportSQLiteDatabase _db) {
        if (XDatabase_Impl.this.c != null) {
          for (int _i = 0, _size = XDatabase_Impl.this.c.size(); _i < _size; _i++) {
            XDatabase_Impl.this.c.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(SupportSQLiteDatabase _db) {
        // The database is stored in field a before m(_db) and the callbacks run.
        XDatabase_Impl.this.a = _db;
        XDatabase_Impl.this.m(_db);
        if (XDatabase_Impl.this.c != null) {
          for (int _i = 0, _size = XDatabase_Impl.this.c.size(); _i < _size; _i++) {
            XDatabase_Impl.this.c.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(SupportSQLiteDatabase _db) {
      }

      @Override
      public void f(SupportSQLiteDatabase _db) {
        DBUtil.a(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsXEntity = new HashMap<String, TableInfo.Column>(2);
        // id: TEXT, not null, first primary-key column. value: TEXT, nullable, not part of the
        // key.
        _columnsXEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsXEntity.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysXEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesXEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoXEntity = new TableInfo("XEntity", _columnsXEntity, _foreignKeysXEntity, _indicesXEntity);
        final TableInfo _existingXEntity = TableInfo.a(_db, "XEntity");
        // Any difference in columns, foreign keys or indices from the live table yields a failed
        // result whose message shows both Expected and Found.
        if (!_infoXEntity.equals(_existingXEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "XEntity(com.branotia.subtitle.data.local.room.entity.XEntity).\n"
                  + " Expected:\n" + _infoXEntity + "\n"
                  + " Found:\n" + _existingXEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9c50c7cb7a35793ab0bcdc582998fcf2", "8c8d00aee29553e8d62aaf5e62aa5c11");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.a(config.b)
        .c(config.c)
        .b(supportSQLiteOpenHelper)
        .a();
    return config.a.a(_sqliteConfig);
  }

  @Override
  public AppDao getDao() {
    // Double-checked locking on a volatile field: at most one AppDao_Impl is created per database
    // instance, and later calls skip the lock.
    if (_xDao != null) {
      return _xDao;
    } else {
      synchronized(this) {
        if(_xDao == null) {
          _xDao = new AppDao_Impl(this);
        }
        return _xDao;
      }
    }
  }
}
