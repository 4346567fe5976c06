package com.cz.RDTV.RoomDatabse;

import C0.p_2;

import dao.MovieDatabase;

import delegate.OpenHelperDelegate;

import android.content.Context;

import j0.b_2;
import j0.g;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m0.a_2;

import n0.e_2;

public final class RoomDB_Impl extends RoomDB {
  public volatile MovieDatabase dao;

  @Override
  public final a_2 createOpenHelper(b_2 config) {
    // The number 27 is passed to the delegate unchanged; keep it in step with whatever the
    // delegate expects.
    OpenHelperDelegate delegate = new OpenHelperDelegate(this, 27);
    p_2 openHelperCallback = new p_2(3, 8);
    openHelperCallback.q = config;
    openHelperCallback.r = delegate;
    Context context = config.b;
    if (context != null) {
      return new e_2(context, config.c, openHelperCallback);
    }
    // A null context is rejected here, before any open helper is created.
    throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
  }

  @Override
  public final g createInvalidationTracker() {
    HashMap shadowTablesMap = new HashMap<>(0);
    HashMap viewTables = new HashMap<>(0);

    // These table names are the ones watched for changes; a table missing from this list produces
    // no invalidation events.
    return new g(this, shadowTablesMap, viewTables, "table_movies", "table_series", "table_live");
  }

  @Override
  public final List getAutoMigrations() {
    // An empty array, so no automatic migrations are declared.
    return Arrays.asList(new M2.a_2[0]);
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    HashSet _autoMigrationSpecs = new HashSet<>();
    return _autoMigrationSpecs;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap _foreignKeyTable = new HashMap<>();

    // Registers the DAO class with an empty converter list, so it needs no type converters.
    _foreignKeyTable.put(MovieDatabase.class, Collections.emptyList());

    return _foreignKeyTable;
  }

  @Override
  public final MovieDatabase getDao() {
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
