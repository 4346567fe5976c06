/*
 * Room's EntityInsertionAdapter compiles the query below on first use and calls bind once for each
 * channel passed to insert. MovieDatabase creates this adapter and runs each insert inside its own
 * transaction.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cz.RDTV.Model.MDLIveTv;

/**
 * Stores a favourite channel in table_live; a channel already stored for the playlist is replaced.
 */
public final class LiveTvInsertAdapter extends EntityInsertionAdapter<MDLIveTv> {

    public LiveTvInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // There are nine columns and nine placeholders. Their order must match the indexes used in
        // bind, so adding a column means changing both.
        return "INSERT OR REPLACE INTO `table_live` (`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,"
                + "`epg_channel_id`,`category_id`,`direct_source`,`playListId`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, MDLIveTv entity) {
        // Int fields go through bindLong. Text goes through MovieDatabase.bindString, so a null
        // field is stored as SQL NULL rather than rejected by the statement.
        statement.bindLong(1, entity.num);
        MovieDatabase.bindString(statement, 2, entity.name);
        MovieDatabase.bindString(statement, 3, entity.stream_type);
        statement.bindLong(4, entity.stream_id);
        MovieDatabase.bindString(statement, 5, entity.stream_icon);
        MovieDatabase.bindString(statement, 6, entity.epg_channel_id);
        MovieDatabase.bindString(statement, 7, entity.category_id);
        MovieDatabase.bindString(statement, 8, entity.direct_source);
        statement.bindLong(9, entity.playListId);
    }
}
