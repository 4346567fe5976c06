package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Removes a favourite channel from table_live; argument 1 is its stream_id.
 */
public final class LiveTvDeleteStatement extends SharedSQLiteStatement {

    public LiveTvDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // Matches on stream_id alone, so the channel leaves the favourites of every playlist.
        return "DELETE FROM table_live WHERE stream_id = ?";
    }
}
