package com.cz.RDTV.RoomDatabse;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import dao.MovieDatabase;

import androidx.room.DelegatingOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public abstract class RoomDB extends RoomDatabase {
  public static RoomDB instance;
  public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

  public final ThreadLocal<Integer> suspendingTransactionId = new ThreadLocal<>();

  public volatile SupportSQLiteDatabase database;
  public Executor queryExecutor;
  public SupportSQLiteOpenHelper openHelper;
  public List callbacks;
  public boolean allowMainThreadQueries;

  public abstract InvalidationTracker createInvalidationTracker();

  public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

  public final HashMap suspendedTables;
  public final InvalidationTracker invalidationTracker;


  public abstract MovieDatabase getDao();

  public RoomDB() {
    // Room builds and initialises its own tracker (getInvalidationTracker()); this copy is never
    // handed the database, so the code below reads the base class's tracker.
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
      Builder<RoomDB> builder = Room.databaseBuilder(appContext, RoomDB.class, "rdtv_database");

      builder.allowMainThreadQueries();
      builder.fallbackToDestructiveMigration();
      builder.fallbackToDestructiveMigrationOnDowngrade();
      instance = builder.build();
    }
    return instance;
  }

  /**
   * The base class keeps the configuration to itself; the fields above hold the parts this class
   * and its open helper delegate read.
   */
  @Override
  public void init(DatabaseConfiguration configuration) {
    super.init(configuration);
    this.openHelper = getOpenHelper();
    this.queryExecutor = getQueryExecutor();
    this.callbacks = configuration.callbacks;
    this.allowMainThreadQueries = configuration.allowMainThreadQueries;
  }

  /**
   * Called by the open helper delegate once the database file is open. Public so the delegate,
   * which lives outside this package, can reach it.
   */
  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    this.mDatabase = db;
    this.database = db;
    super.internalInitInvalidationTracker(db);
  }

  /**
   * Follows wrapped helpers through getDelegate() until one is an instance of klass. Returns null
   * when the chain ends first.
   */
  public static Object unwrapOpenHelper(Class<?> klass, SupportSQLiteOpenHelper openHelper) {
    if (klass.isInstance(openHelper)) {
      return openHelper;
    } else if (openHelper instanceof DelegatingOpenHelper) {
      return unwrapOpenHelper(klass, ((DelegatingOpenHelper) openHelper).getDelegate());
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
    if (!inTransaction() && getSuspendingTransactionId().get() != null) {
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
   * The tracker is handed the database before the transaction starts.
   */
  public final void beginTransaction() {
    assertNotMainThread();
    super.beginTransaction();
  }

  public final void endTransaction() {
    // Overrides the base class's endTransaction(), so it ends the transaction as that one does;
    // marking it successful is left to the base class's setTransactionSuccessful().
    internalEndTransaction();
  }

  public final void internalEndTransaction() {
    openHelper.getWritableDatabase().endTransaction();
    // The refresh task is queued only outside a transaction. The compareAndSet lets only one
    // pending refresh be queued at a time.
    if (!inTransaction()) {
      InvalidationTracker tracker = getInvalidationTracker();
      if (tracker.getPendingRefresh().compareAndSet(false, true)) {
        queryExecutor.execute(tracker.refreshRunnable);
      }
    }
  }

  /**
   * Runs the same thread and transaction checks as beginTransaction's path before touching the
   * database.
   */
  public final Cursor query(SupportSQLiteQuery query, CancellationSignal signal) {
    assertNotMainThread();
    assertNotSuspendingTransaction();
    return signal != null ? openHelper.getWritableDatabase().query(query, signal) : openHelper.getWritableDatabase().query(query);
  }

}
