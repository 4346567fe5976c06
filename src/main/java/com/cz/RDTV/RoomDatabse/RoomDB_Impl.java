/*
 * Supplies the concrete Room database for table_movies, table_series and table_live. RoomDB's
 * constructor calls createInvalidationTracker, Room's init calls createOpenHelper to route schema
 * work through OpenHelperDelegate, and getDao lazily creates one MovieDatabase bound to this
 * instance.
 */
package com.cz.RDTV.RoomDatabse;

import androidx.room.RoomOpenHelper;

import dao.MovieDatabase;

import delegate.OpenHelperDelegate;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.migration.Migration;

public final class RoomDB_Impl extends RoomDB {
  public volatile MovieDatabase dao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    OpenHelperDelegate delegate = new OpenHelperDelegate(this, 27);
    // The delegate's IDENTITY_HASH is passed as both the expected and the legacy hash, so either
    // check compares against the same value.
    RoomOpenHelper openHelperCallback = new RoomOpenHelper(config, delegate, OpenHelperDelegate.IDENTITY_HASH, OpenHelperDelegate.IDENTITY_HASH);
    Context context = config.context;
    // Without a context no helper can be built, so building fails here with
    // IllegalArgumentException.
    if (context != null) {
      return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(openHelperCallback).build());
    }
    throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    HashMap shadowTablesMap = new HashMap<>(0);
    HashMap viewTables = new HashMap<>(0);

    // The empty maps mean no shadow tables or views are tracked, so writes to these three named
    // tables are what trigger invalidation.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "table_movies", "table_series", "table_live");
  }

  @Override
  public final List getAutoMigrations() {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    HashSet _autoMigrationSpecs = new HashSet<>();
    return _autoMigrationSpecs;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap _typeConvertersMap = new HashMap<>();

    _typeConvertersMap.put(MovieDatabase.class, Collections.emptyList());

    return _typeConvertersMap;
  }

  @Override
  public final void clearAllTables() {
    super.assertNotMainThread();
    SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      db.execSQL("DELETE FROM `table_movies`");
      db.execSQL("DELETE FROM `table_series`");
      db.execSQL("DELETE FROM `table_live`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint flushes the deletes into the main file;
      // VACUUM runs only when no outer transaction is still open, since SQLite refuses VACUUM
      // inside one.
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!db.inTransaction()) {
        db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final MovieDatabase getDao() {
    // The volatile field lets this fast path skip the lock, and the second null check inside
    // synchronized keeps two threads from each creating a MovieDatabase.
    if (this.dao != null) {
      return this.dao;
    } else {
      synchronized (this) {
        if (this.dao == null) {
          this.dao = new MovieDatabase(this);
        }

      }

      return this.dao;
    }
  }
}
