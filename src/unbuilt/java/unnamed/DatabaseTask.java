/*
 * Runs one of two database jobs on the EventStore's SQLite database, chosen by mode, each inside
 * its own transaction. Mode 0 reads every row of log_event_dropped through a CursorMapper that
 * fills a fresh EventSummary and map, and returns the resulting DroppedEvents. Any other mode
 * purges events older than the configured maximum age, first recording drop counts per transport
 * and then deleting, and returns the number of deleted rows.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class DatabaseTask implements ResultSupplier {

    public final byte mode;
    public final EventStore db;

    public DatabaseTask(EventStore db, byte mode) {
        this.mode = mode;
        this.db = db;
    }

    @Override
    public final Object call() {

        switch (mode) {
            case 0: {
                EventStore eventStore = this.db;

                int initTrigger = DroppedEvents.initTrigger;

                EventSummary summary = new EventSummary();
                summary.window = null;
                summary.metrics = new ArrayList();
                summary.globalMetrics = null;
                summary.appNamespace = "";

                HashMap hashMap = new HashMap<>();
                SQLiteDatabase db = eventStore.getDatabase();

                db.beginTransaction();
                try {
                    Cursor cursor = db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]);

                    final DroppedEvents dropped = (DroppedEvents) EventStore.withCursor(cursor, new CursorMapper(eventStore, hashMap, summary, (byte) 4));

                    // Marking success before returning lets endTransaction in the finally block
                    // commit; an exception from the query or the mapper skips this line, so the
                    // transaction rolls back.
                    db.setTransactionSuccessful();

                    return dropped;

                } finally {
                    db.endTransaction();
                }
            }
            default: {

                EventStore eventStore1 = this.db;

                long now = eventStore1.clock.getTime();
                // Example: now 10000 and maxEventAge 3000 give a threshold of 7000, so rows with
                // timestamp_ms below 7000 are counted and then deleted.
                long threshold = now - eventStore1.config.maxEventAge;

                SQLiteDatabase db2 = eventStore1.getDatabase();
                db2.beginTransaction();

                int deletedRows;

                try {
                    String whereClause = "timestamp_ms < ?";
                    String[] params = new String[]{String.valueOf(threshold)};

                    // 1) 找旧消息，按 transport_name 分组统计删了多少
                    String sql = "SELECT COUNT(*), transport_name FROM events WHERE " + whereClause + " GROUP BY transport_name";
                    // The count and the delete use the same where clause and parameter inside one
                    // transaction, so the recorded drops describe the same rows that are removed.
                    Cursor c = db2.rawQuery(sql, params);
                    try {
                        while (c.moveToNext()) {
                            int dropped = c.getInt(0);
                            String transportName = c.getString(1);
                            eventStore1.recordDropped(dropped, EventReason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        c.close();
                    }

                    // 2) 真正删除旧消息
                    deletedRows = db2.delete("events", whereClause, params);
                    db2.setTransactionSuccessful();
                } finally {
                    db2.endTransaction();
                }
                return deletedRows;
            }
        }

    }
}
