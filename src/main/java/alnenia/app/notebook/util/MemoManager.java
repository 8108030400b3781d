/*
 * Keeps memos in one SQLite table through a private SQLiteOpenHelper subclass, which creates the
 * table the first time the database is opened. Writes turn a Memo into column values with
 * toValues; reads go through query, which builds one Memo per cursor row. open() only makes the
 * database open early, because each method gets the database from the helper itself.
 */
package alnenia.app.notebook.util;

import alnenia.app.notebook.instance.Memo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The memo store: one SQLite table. Every call asks the helper for the database, so a manager
 * still works after close() and simply opens it again.
 */
public class MemoManager
{
    private static final String DATABASE_NAME = "notebook.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_MEMO = "memo";
    private static final String KEY_ID = "_id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_MEMO = "memo";
    private static final String KEY_CREATED = "created";
    private static final String KEY_MODIFIED = "modified";
    /**
     * query reads columns by position in this order: 0 id, 1 title, 2 memo, 3 created, 4 modified;
     * reordering this array means changing the indexes in query too.
     */
    private static final String[] COLUMNS = { KEY_ID, KEY_TITLE, KEY_MEMO, KEY_CREATED, KEY_MODIFIED };
    /**
     * Indexed by the sort mode of the settings (the values of pref_sort_mode_entries_value).
     */
    private static final String[] SORT_ORDERS = { KEY_MODIFIED + " DESC", KEY_MODIFIED + " ASC",
            KEY_CREATED + " DESC", KEY_CREATED + " ASC" };

    private final DatabaseHelper mHelper;

    public MemoManager(Context context)
    {
        mHelper = new DatabaseHelper(context);
    }

    public MemoManager open()
    {
        mHelper.getWritableDatabase();
        return this;
    }

    public void close()
    {
        mHelper.close();
    }

    /**
     * Gives the memo the id of its new row, so that later saves can update it.
     */
    public void insertMemo(Memo memo)
    {
        // The insert's return value is stored as the memo's id; because the key column is
        // AUTOINCREMENT, row ids start at 1, so an id of 0 still marks a memo that was never
        // inserted.
        memo.setId(mHelper.getWritableDatabase().insert(TABLE_MEMO, null, toValues(memo)));
    }

    public void updateMemo(Memo memo)
    {
        // toValues writes all four columns, so the created time is rewritten with whatever the
        // memo holds; a memo whose id is still 0 matches no row and nothing changes.
        mHelper.getWritableDatabase().update(TABLE_MEMO, toValues(memo), KEY_ID + " = ?",
                new String[] { String.valueOf(memo.getId()) });
    }

    public void deleteMemo(long id)
    {
        mHelper.getWritableDatabase().delete(TABLE_MEMO, KEY_ID + " = ?", new String[] { String.valueOf(id) });
    }

    /**
     * Returns null when no memo has that id.
     */
    public Memo getMemo(long id)
    {
        List<Memo> memos = query(KEY_ID + " = ?", new String[] { String.valueOf(id) }, null);
        // _id is the primary key, so the list holds at most one memo.
        return memos.isEmpty() ? null : memos.get(0);
    }

    public List<Memo> getMemoList(int sortMode)
    {
        // sortMode must be 0 to 3, e.g. 2 orders by created time, newest first; any other value
        // throws ArrayIndexOutOfBoundsException.
        return query(null, null, SORT_ORDERS[sortMode]);
    }

    private List<Memo> query(String selection, String[] args, String orderBy)
    {
        List<Memo> memos = new ArrayList<Memo>();
        Cursor cursor = mHelper.getReadableDatabase().query(TABLE_MEMO, COLUMNS, selection, args, null, null, orderBy);
        // The cursor starts before the first row, so an empty result gives an empty list.
        while (cursor.moveToNext())
        {
            Memo memo = new Memo(cursor.getString(1), cursor.getString(2), cursor.getLong(3), cursor.getLong(4));
            memo.setId(cursor.getLong(0));
            memos.add(memo);
        }
        cursor.close();
        return memos;
    }

    private ContentValues toValues(Memo memo)
    {
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, memo.getTitle());
        values.put(KEY_MEMO, memo.getMemo());
        values.put(KEY_CREATED, memo.getCreatedDate());
        values.put(KEY_MODIFIED, memo.getModifiedDate());
        return values;
    }

    private static class DatabaseHelper extends SQLiteOpenHelper
    {
        DatabaseHelper(Context context)
        {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            // AUTOINCREMENT keeps SQLite from giving a deleted memo's id to a new row.
            db.execSQL("CREATE TABLE " + TABLE_MEMO + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + KEY_TITLE + " TEXT, " + KEY_MEMO + " TEXT, " + KEY_CREATED + " INTEGER, "
                    + KEY_MODIFIED + " INTEGER)");
        }

        /**
         * No upgrade steps; the helper calls this only when DATABASE_VERSION is raised above the
         * version stored in the database.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
        }
    }
}
