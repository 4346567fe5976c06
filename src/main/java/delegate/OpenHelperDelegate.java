/*
 * Creates, checks and removes the favourites tables when Room's RoomOpenHelper calls these hooks.
 * The three tables are each keyed on an item id together with playListId, so one stream or series
 * can be a favourite in several playlists. On open, onValidateSchema reads each table's actual
 * layout from the file and compares it with the layout built by movies, series and live, which
 * must stay in step with the CREATE strings. The other hooks forward create, open and
 * destructive-migration events to the callbacks registered on the database.
 */
package delegate;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.cz.RDTV.RoomDatabse.RoomDB_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Creates, checks and drops the favourites schema (table_movies, table_series, table_live), the
 * way Room's annotation processor writes the open helper delegate of a database.
 */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * Fingerprint of the schema below, kept in room_master_table; change it with the schema.
     */
    public static final String IDENTITY_HASH = "20f2d9f41ba877e5a3377d492f24afab";

    /**
     * Composite key: stream 201 saved for playlist 7 and for playlist 8 gives two rows, while a
     * second save of the same pair hits the existing key.
     */
    private static final String CREATE_MOVIES = "CREATE TABLE IF NOT EXISTS `table_movies` (`num` INTEGER NOT NULL,"
            + " `name` TEXT, `stream_type` TEXT, `stream_id` INTEGER NOT NULL, `stream_icon` TEXT, `rating` TEXT,"
            + " `category_id` TEXT, `container_extension` TEXT, `direct_source` TEXT, `playListId` INTEGER NOT NULL,"
            + " PRIMARY KEY(`stream_id`, `playListId`))";
    /**
     * Series rows are keyed on series_id plus playListId, and episodeCount is the only NOT NULL
     * column besides the key parts and num.
     */
    private static final String CREATE_SERIES = "CREATE TABLE IF NOT EXISTS `table_series` (`num` INTEGER NOT NULL,"
            + " `name` TEXT, `series_id` INTEGER NOT NULL, `cover` TEXT, `plot` TEXT, `rating` TEXT, `category_id` TEXT,"
            + " `stream_type` TEXT, `url` TEXT, `seasonName` TEXT, `episodeCount` INTEGER NOT NULL, `episodesList` TEXT,"
            + " `playListId` INTEGER NOT NULL, PRIMARY KEY(`series_id`, `playListId`))";
    private static final String CREATE_LIVE = "CREATE TABLE IF NOT EXISTS `table_live` (`num` INTEGER NOT NULL,"
            + " `name` TEXT, `stream_type` TEXT, `stream_id` INTEGER NOT NULL, `stream_icon` TEXT, `epg_channel_id` TEXT,"
            + " `category_id` TEXT, `direct_source` TEXT, `playListId` INTEGER NOT NULL,"
            + " PRIMARY KEY(`stream_id`, `playListId`))";

    /**
     * Supplies the callback list and the invalidation tracker that the hooks below use.
     */
    public final RoomDB_Impl database;

    /**
     * version is the schema version of the database file.
     */
    public OpenHelperDelegate(RoomDB_Impl database, int version) {
        // The version is handed to RoomOpenHelper, which compares it with the version stored in
        // the file to decide between creating, migrating or opening.
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run against a file that already has a table without failing or
        // touching its rows.
        db.execSQL(CREATE_MOVIES);
        db.execSQL(CREATE_SERIES);
        db.execSQL(CREATE_LIVE);
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `table_movies`");
        db.execSQL("DROP TABLE IF EXISTS `table_series`");
        db.execSQL("DROP TABLE IF EXISTS `table_live`");
        // The list can be null when no callbacks were registered, so every hook checks before
        // looping.
        List<RoomDatabase.Callback> callbacks = database.callbacks;
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List<RoomDatabase.Callback> callbacks = database.callbacks;
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The tracker is set up before any callback's onOpen, so a callback that queries the
        // database runs against a tracked connection.
        database.internalInitInvalidationTracker(db);
        List<RoomDatabase.Callback> callbacks = database.callbacks;
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The two arrays are parallel: tables[i] is read from the file and compared with
        // expected[i].
        String[] tables = {"table_movies", "table_series", "table_live"};
        TableInfo[] expected = {movies(), series(), live()};
        for (int i = 0; i < tables.length; i++) {
            TableInfo existing = TableInfo.read(db, tables[i]);
            // The check stops at the first table that differs, so a file with two bad tables
            // reports only the earlier one in this order.
            if (!expected[i].equals(existing)) {
                return new RoomOpenHelper.ValidationResult(false, tables[i] + "(" + tables[i] + ").\n Expected:\n"
                        + expected[i] + "\n Found:\n" + existing);
            }
        }
        // A passing result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    private static TableInfo movies() {
        Map<String, TableInfo.Column> columns = new HashMap<>();
        // The last argument is the position in the primary key: 0 means not in the key, and
        // stream_id at 1 with playListId at 2 mirrors PRIMARY KEY(stream_id, playListId).
        column(columns, "num", "INTEGER", true, 0);
        column(columns, "name", "TEXT", false, 0);
        column(columns, "stream_type", "TEXT", false, 0);
        column(columns, "stream_id", "INTEGER", true, 1);
        column(columns, "stream_icon", "TEXT", false, 0);
        column(columns, "rating", "TEXT", false, 0);
        column(columns, "category_id", "TEXT", false, 0);
        column(columns, "container_extension", "TEXT", false, 0);
        column(columns, "direct_source", "TEXT", false, 0);
        column(columns, "playListId", "INTEGER", true, 2);
        // The CREATE strings declare no foreign keys or indices, so these sets stay empty; adding
        // an index to one side only would make validation fail.
        return new TableInfo("table_movies", columns, new HashSet<>(), new HashSet<>());
    }

    private static TableInfo series() {
        Map<String, TableInfo.Column> columns = new HashMap<>();
        column(columns, "num", "INTEGER", true, 0);
        column(columns, "name", "TEXT", false, 0);
        column(columns, "series_id", "INTEGER", true, 1);
        column(columns, "cover", "TEXT", false, 0);
        column(columns, "plot", "TEXT", false, 0);
        column(columns, "rating", "TEXT", false, 0);
        column(columns, "category_id", "TEXT", false, 0);
        column(columns, "stream_type", "TEXT", false, 0);
        column(columns, "url", "TEXT", false, 0);
        column(columns, "seasonName", "TEXT", false, 0);
        // Must say notNull true because the CREATE string marks episodeCount NOT NULL; a mismatch
        // in any flag fails validation.
        column(columns, "episodeCount", "INTEGER", true, 0);
        column(columns, "episodesList", "TEXT", false, 0);
        column(columns, "playListId", "INTEGER", true, 2);
        return new TableInfo("table_series", columns, new HashSet<>(), new HashSet<>());
    }

    private static TableInfo live() {
        Map<String, TableInfo.Column> columns = new HashMap<>();
        column(columns, "num", "INTEGER", true, 0);
        column(columns, "name", "TEXT", false, 0);
        column(columns, "stream_type", "TEXT", false, 0);
        column(columns, "stream_id", "INTEGER", true, 1);
        column(columns, "stream_icon", "TEXT", false, 0);
        column(columns, "epg_channel_id", "TEXT", false, 0);
        column(columns, "category_id", "TEXT", false, 0);
        column(columns, "direct_source", "TEXT", false, 0);
        column(columns, "playListId", "INTEGER", true, 2);
        return new TableInfo("table_live", columns, new HashSet<>(), new HashSet<>());
    }

    private static void column(Map<String, TableInfo.Column> columns, String name, String type, boolean notNull,
                               int primaryKeyPosition) {
        // The default value is null because no CREATE string gives a column a DEFAULT.
        columns.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, null,
                TableInfo.CREATED_FROM_ENTITY));
    }
}
