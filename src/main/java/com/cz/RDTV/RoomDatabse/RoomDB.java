package com.cz.RDTV.RoomDatabse;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import dao.MovieDatabase;

import j0.c;
import j0.g;
import j0.k_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import m0.a_2;

import n0.b_2;

public abstract class RoomDB {
  public static RoomDB instance;
  public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

  public final ThreadLocal<Integer> suspendingTransactionId = new ThreadLocal<>();

  public volatile b_2 database;
  public Executor queryExecutor;
  public a_2 openHelper;
  public List callbacks;
  public boolean allowMainThreadQueries;

  public abstract g createInvalidationTracker();

  public abstract a_2 createOpenHelper(j0.b_2 config);

  public final HashMap suspendedTables;
  public final g invalidationTracker;


  public abstract MovieDatabase getDao();

  public RoomDB() {
    Collections.synchronizedMap(new HashMap<>());
    this.invalidationTracker = this.createInvalidationTracker();
    this.typeConverters = new HashMap();
    this.suspendedTables = new HashMap();
  }

  public final HashMap typeConverters;

  /**
   * Lazily builds one process-wide instance. Synchronization keeps two threads from each building
   * one. The application context is used so the instance does not hold on to an activity.
   */
  public static synchronized RoomDB getInstance(Context context) {
    if (instance == null) {
      Context appContext = context.getApplicationContext();
      k_2 builder = new k_2(appContext);

      builder.f = true;
      builder.g = false;
      builder.h = true;
      instance = builder.a();
    }
    return instance;
  }

  /**
   * Follows wrapped helpers of type c through a() until one is an instance of klass. Returns null
   * when the chain ends first.
   */
  public static Object unwrapOpenHelper(Class<?> klass, a_2 openHelper) {
    if (klass.isInstance(openHelper)) {
      return openHelper;
    } else if (openHelper instanceof c) {
      return unwrapOpenHelper(klass, ((c) openHelper).a());
    }
    return null;
  }

  /**
   * Skipped entirely when allowMainThreadQueries is true; otherwise any call from the UI thread
   * throws.
   */
  public final void assertNotMainThread() {
    if (this.allowMainThreadQueries) {
      return;
    }
    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
      throw new IllegalStateException("Cannot access database on the main thread since it may"
          + " potentially lock the UI for a long period of time.");
    }
  }

  public final void assertNotSuspendingTransaction() {
    // Throws only outside an open transaction and when this thread still carries a suspending
    // transaction id.
    if (!openHelper.U().H() && this.suspendingTransactionId.get() != null) {
      throw new IllegalStateException("Cannot access database on a different coroutine"
          + " context inherited from a suspending transaction.");
    }
  }

  public List getAutoMigrations() {
    return Collections.emptyList();
  }

  public Set getRequiredAutoMigrationSpecs() {
    return Collections.emptySet();
  }

  public Map getRequiredTypeConverters() {
    return Collections.emptyMap();
  }

  /**
   * The tracker is handed the database before the transaction starts. Which of d() and a() begins
   * it depends on L().
   */
  public final void beginTransaction() {
    assertNotMainThread();
    assertNotMainThread();
    b_2 database = openHelper.U();
    invalidationTracker.c(database);
    if (database.L()) {
      database.d();
    } else {
      database.a();
    }
  }

  public final void endTransaction() {
    openHelper.U().b0();
  }

  public final void refreshInvalidationTracker() {
    openHelper.U().w();
    // The refresh task is queued only outside a transaction. The compareAndSet lets only one
    // pending refresh be queued at a time.
    if (!openHelper.U().H()) {
      g i = invalidationTracker;
      if (i.d.compareAndSet(false, true)) {
        i.c.b.execute(i.j);
      }
    }
  }

  /**
   * Runs the same thread and transaction checks as beginTransaction's path before touching the
   * database.
   */
  public final Cursor query(m0.c query) {
    assertNotMainThread();
    assertNotSuspendingTransaction();
    return openHelper.U().a0(query);
  }

}
