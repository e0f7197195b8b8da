/*
 * Declares the Room database type whose one abstract accessor supplies an AppDao.
 */
package com.branotia.subtitle.data.local.room;

import androidx.room.RoomDatabase;

import dao.AppDao;

public abstract class XDatabase extends RoomDatabase {

  public abstract AppDao getDao();
}
