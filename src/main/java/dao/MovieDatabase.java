/*
 * Stores and reads favourite movies, series and live channels in three SQLite tables through Room,
 * with an add, a per-playlist read and a delete for each kind. Adds go through
 * EntityInsertionAdapter objects that bind each column of the model object, and each add runs in
 * its own transaction. Deletes share deleteById, which reuses one compiled SharedSQLiteStatement
 * per table. Reads take a pooled RoomSQLiteQuery, map each cursor row back to a new model object
 * by column name, and release both cursor and query in a finally block. All calls run
 * synchronously on the calling thread.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cz.RDTV.Model.MDLIveTv;
import com.cz.RDTV.Model.MDMovies;
import com.cz.RDTV.Model.MDSeries;

import java.util.ArrayList;

/**
 * The favourites DAO over table_movies, table_series and table_live, written the way Room's
 * annotation processor writes a DAO implementation. Every value goes in as a bound argument.
 */
public final class MovieDatabase {
    // The live-channel members are public: the favourite toggle on the live TV screen runs its own
    // transaction with them (LiveTvClickListener).
    public final RoomDatabase database;
    public final EntityInsertionAdapter<MDLIveTv> insertionAdapter;
    public final SharedSQLiteStatement deleteStatement;
    /**
     * The movie and series adapters and delete statements are anonymous subclasses built in the
     * constructor. They are private because only this class's methods use them.
     */
    private final EntityInsertionAdapter<MDMovies> movieInsertionAdapter;
    private final SharedSQLiteStatement movieDeleteStatement;
    private final EntityInsertionAdapter<MDSeries> seriesInsertionAdapter;
    private final SharedSQLiteStatement seriesDeleteStatement;

    /**
     * This only creates the adapter and statement objects; Room compiles each SQL string when it
     * is first acquired.
     */
    public MovieDatabase(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new LiveTvInsertAdapter(database);
        this.deleteStatement = new LiveTvDeleteStatement(database);
        // An anonymous EntityInsertionAdapter plays the role LiveTvInsertAdapter plays for
        // channels, and it calls this class's bindString directly.
        this.movieInsertionAdapter = new EntityInsertionAdapter<MDMovies>(database) {
            @Override
            protected String createQuery() {
                // There are ten columns and ten placeholders. The bind indexes below follow this
                // list, so a column added here needs a matching bind call at the same index.
                return "INSERT OR REPLACE INTO `table_movies` (`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,"
                        + "`rating`,`category_id`,`container_extension`,`direct_source`,`playListId`)"
                        + " VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, MDMovies entity) {
                // Int fields use bindLong. Strings use bindString, so a null name or rating is
                // written as SQL NULL.
                statement.bindLong(1, entity.num);
                bindString(statement, 2, entity.name);
                bindString(statement, 3, entity.stream_type);
                statement.bindLong(4, entity.stream_id);
                bindString(statement, 5, entity.stream_icon);
                bindString(statement, 6, entity.rating);
                bindString(statement, 7, entity.category_id);
                bindString(statement, 8, entity.container_extension);
                bindString(statement, 9, entity.direct_source);
                statement.bindLong(10, entity.playListId);
            }
        };
        // The delete has no playListId condition, which is why a delete by stream_id reaches every
        // playlist's favourites.
        this.movieDeleteStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM table_movies WHERE stream_id = ?";
            }
        };
        this.seriesInsertionAdapter = new EntityInsertionAdapter<MDSeries>(database) {
            @Override
            protected String createQuery() {
                // There are thirteen placeholders in column order. episodesList is a single text
                // column, so whatever it holds travels as one string.
                return "INSERT OR REPLACE INTO `table_series` (`num`,`name`,`series_id`,`cover`,`plot`,`rating`,"
                        + "`category_id`,`stream_type`,`url`,`seasonName`,`episodeCount`,`episodesList`,`playListId`)"
                        + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, MDSeries entity) {
                statement.bindLong(1, entity.num);
                bindString(statement, 2, entity.name);
                statement.bindLong(3, entity.series_id);
                bindString(statement, 4, entity.cover);
                bindString(statement, 5, entity.plot);
                bindString(statement, 6, entity.rating);
                bindString(statement, 7, entity.category_id);
                bindString(statement, 8, entity.stream_type);
                bindString(statement, 9, entity.url);
                bindString(statement, 10, entity.seasonName);
                // The int episodeCount is widened to long for binding and read back later with
                // getInt.
                statement.bindLong(11, entity.episodeCount);
                bindString(statement, 12, entity.episodesList);
                statement.bindLong(13, entity.playListId);
            }
        };
        // Series rows are matched for deletion by series_id, not stream_id.
        this.seriesDeleteStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM table_series WHERE series_id = ?";
            }
        };
    }

    /**
     * The favourite movies of one playlist.
     */
    public ArrayList<MDMovies> getPlaylistMovies(int playListId) {
        // acquire hands out a pooled query sized for one argument. The finally block below gives
        // it back even if the mapping throws.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM table_movies WHERE playListId = ?", 1);
        statement.bindLong(1, playListId);
        // Room throws here if the caller is inside a suspending transaction, before any SQL runs.
        database.assertNotSuspendingTransaction();
        // false means the cursor is used as returned, not copied into memory first; null means
        // there is no cancellation signal.
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Column indexes are looked up by name once, so the column order of SELECT * does not
            // matter. A missing column throws IllegalArgumentException before any row is read.
            int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            int streamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            int streamIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int extensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "container_extension");
            int directSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            int playListIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playListId");
            // getCount only sizes the list. A playlist with no saved movies gives an empty list,
            // never null.
            ArrayList<MDMovies> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MDMovies item = new MDMovies();
                item.num = cursor.getInt(numIndex);
                // getString maps SQL NULL back to null, so a null field saved by bindString reads
                // back as null.
                item.name = getString(cursor, nameIndex);
                item.stream_type = getString(cursor, streamTypeIndex);
                item.stream_id = cursor.getInt(streamIdIndex);
                item.stream_icon = getString(cursor, streamIconIndex);
                item.rating = getString(cursor, ratingIndex);
                item.category_id = getString(cursor, categoryIdIndex);
                item.container_extension = getString(cursor, extensionIndex);
                item.direct_source = getString(cursor, directSourceIndex);
                item.playListId = cursor.getInt(playListIdIndex);
                result.add(item);
            }
            return result;
        } finally {
            // The cursor is closed first, then the query returns to Room's pool for reuse.
            cursor.close();
            statement.release();
        }
    }

    /**
     * The insert runs in its own transaction. If insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the write back.
     */
    public void addMovieToList(MDMovies movie) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            movieInsertionAdapter.insert(movie);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes the movie from the favourites of every playlist.
     */
    public void deleteMovieFromList(int stream_id) {
        deleteById(movieDeleteStatement, stream_id);
    }

    /**
     * The favourite channels of one playlist.
     */
    public ArrayList<MDLIveTv> getFavourites(int playListId) {
        // This has the same shape as getPlaylistMovies, but maps the nine columns of table_live,
        // so a playlist with no saved channels gives an empty list.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM table_live WHERE playListId = ?", 1);
        statement.bindLong(1, playListId);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            int streamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            int streamIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            int epgChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int directSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            int playListIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playListId");
            ArrayList<MDLIveTv> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MDLIveTv item = new MDLIveTv();
                item.num = cursor.getInt(numIndex);
                item.name = getString(cursor, nameIndex);
                item.stream_type = getString(cursor, streamTypeIndex);
                item.stream_id = cursor.getInt(streamIdIndex);
                item.stream_icon = getString(cursor, streamIconIndex);
                item.epg_channel_id = getString(cursor, epgChannelIdIndex);
                item.category_id = getString(cursor, categoryIdIndex);
                item.direct_source = getString(cursor, directSourceIndex);
                item.playListId = cursor.getInt(playListIdIndex);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * This uses LiveTvInsertAdapter with the same transaction and rollback handling as
     * addMovieToList.
     */
    public void addLive(MDLIveTv channel) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(channel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes the channel from the favourites of every playlist.
     */
    public void removeLive(int stream_id) {
        // Uses the public deleteStatement field, the LiveTvDeleteStatement created in the
        // constructor.
        deleteById(this.deleteStatement, stream_id);
    }

    /**
     * The favourite series of one playlist.
     */
    public ArrayList<MDSeries> getSeriesByPlaylistId(int playListId) {
        // The thirteen columns of table_series are mapped one by one, in the same way as the other
        // two reads.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM table_series WHERE playListId = ?", 1);
        statement.bindLong(1, playListId);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int seriesIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "series_id");
            int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
            int plotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
            int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int seasonNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seasonName");
            int episodeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episodeCount");
            int episodesListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episodesList");
            int playListIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playListId");
            ArrayList<MDSeries> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MDSeries item = new MDSeries();
                item.num = cursor.getInt(numIndex);
                item.name = getString(cursor, nameIndex);
                item.series_id = cursor.getInt(seriesIdIndex);
                item.cover = getString(cursor, coverIndex);
                item.plot = getString(cursor, plotIndex);
                item.rating = getString(cursor, ratingIndex);
                item.category_id = getString(cursor, categoryIdIndex);
                item.stream_type = getString(cursor, streamTypeIndex);
                item.url = getString(cursor, urlIndex);
                item.seasonName = getString(cursor, seasonNameIndex);
                item.episodeCount = cursor.getInt(episodeCountIndex);
                // episodesList comes back as the one string it was stored as; it is not parsed
                // here.
                item.episodesList = getString(cursor, episodesListIndex);
                item.playListId = cursor.getInt(playListIdIndex);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Like addLive, this is one insert in its own transaction.
     */
    public void addSeries(MDSeries series) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            seriesInsertionAdapter.insert(series);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes the series from the favourites of every playlist.
     */
    public void removeSeries(int series_id) {
        deleteById(seriesDeleteStatement, series_id);
    }

    /**
     * Shared by the three removals. acquire gives the table's compiled DELETE, id fills its single
     * placeholder, and the delete runs in a transaction that rolls back if it throws.
     */
    private void deleteById(SharedSQLiteStatement deleteStatement, int id) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindLong(1, id);
        try {
            database.beginTransaction();
            try {
                // The count of deleted rows is ignored, so deleting an id that is not saved does
                // nothing and reports nothing.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // This outer finally releases the statement even when beginTransaction itself throws,
            // so the next delete can reuse it.
            deleteStatement.release(statement);
        }
    }

    /**
     * Package-private so LiveTvInsertAdapter can share it. A null string is bound as SQL NULL,
     * because the statement's bindString does not accept null.
     */
    static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * The counterpart of bindString: a NULL column gives null, for example a channel saved without
     * an icon reads back with stream_icon null.
     */
    private static String getString(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
