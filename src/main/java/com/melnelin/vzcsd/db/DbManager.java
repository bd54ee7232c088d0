/*
 * Stores beans as JSON in two key-value tables through one lazily created SQLiteOpenHelper. The
 * two inner DAOs pass their table, key column and bean type to the shared save and query helpers.
 * Writes replace any row with the same key, and both helpers ignore a null key. The database is
 * opened on demand through the helper's getWritableDatabase and getReadableDatabase.
 */
package com.melnelin.vzcsd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.bean.db.ConversationBean;
import com.melnelin.vzcsd.bean.db.GirlMsgRewardBean;

import java.util.List;

/**
 * Local SQLite cache: chat partner profiles by im_account and girl reply rewards by receiver id.
 * Each row keeps its key and the bean as JSON.
 */
public class DbManager extends SQLiteOpenHelper {
    private static final String T_CONVERSATION = "conversation";
    private static final String T_GIRL_MSG_REWARD = "girl_msg_reward";
    /**
     * Created on first getInstance from the application context, then reused by every caller.
     */
    private static DbManager instance;
    /**
     * A single Gson instance serialises every bean type. The explicit type arguments choose the
     * class for each table.
     */
    private final Gson gson = new Gson();
    private final ConversationDataDao conversationDataDao = new ConversationDataDao();
    private final GirlMsgRewardDataDao girlMsgRewardDataDao = new GirlMsgRewardDataDao();

    private DbManager(Context context) {
        // Opens the database file at schema version 1. onCreate builds both tables the first time
        // the file is created.
        super(context, "vzcsd.db", null, 1);
    }

    /**
     * The method is synchronized, so threads that call it at the same time cannot create two
     * helpers.
     */
    public static synchronized DbManager getInstance() {
        if (instance == null) {
            instance = new DbManager(MyApplication.getInstance());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The key column is the PRIMARY KEY, so each table holds at most one row per key, and the
        // whole bean lives in data.
        db.execSQL("CREATE TABLE " + T_CONVERSATION + " (im_account TEXT PRIMARY KEY, data TEXT)");
        db.execSQL("CREATE TABLE " + T_GIRL_MSG_REWARD + " (rece_userid TEXT PRIMARY KEY, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ConversationDataDao getConversationDataDao() {
        return conversationDataDao;
    }

    public GirlMsgRewardDataDao getGrilMsgRewardDataDao() {
        return girlMsgRewardDataDao;
    }

    /**
     * A null key is silently skipped. With CONFLICT_REPLACE, saving key "a" twice keeps only the
     * second bean's JSON.
     */
    private void save(String table, String keyColumn, String key, Object bean, Class<?> type) {
        if (key == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(keyColumn, key);
        values.put("data", gson.toJson(bean, type));
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Returns null for a null key or for no matching row. Because the key is the primary key, at
     * most one row can match.
     */
    private <T> T query(String table, String keyColumn, String key, Class<T> type) {
        if (key == null) {
            return null;
        }
        // try-with-resources closes the cursor even if Gson throws while parsing the stored JSON.
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{"data"}, keyColumn + " = ?",
                new String[]{key}, null, null, null)) {
            return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), type) : null;
        }
    }

    /**
     * These are inner (non-static) classes, so they reach the outer helper's save and query
     * methods and its single Gson instance.
     */
    public class ConversationDataDao {
        public ConversationBean queryOne(String imAccount) {
            return query(T_CONVERSATION, "im_account", imAccount, ConversationBean.class);
        }

        public void update(ConversationBean bean) {
            save(T_CONVERSATION, "im_account", bean.getIm_account(), bean, ConversationBean.class);
        }

        /**
         * A null list does nothing. Each bean is saved in turn, so two beans with the same
         * im_account leave only the later one.
         */
        public void addAll(List<ConversationBean> beans) {
            if (beans == null) {
                return;
            }
            for (ConversationBean bean : beans) {
                update(bean);
            }
        }
    }

    public class GirlMsgRewardDataDao {
        public void insert(GirlMsgRewardBean bean) {
            save(T_GIRL_MSG_REWARD, "rece_userid", bean.getRece_userid(), bean, GirlMsgRewardBean.class);
        }

        public GirlMsgRewardBean queryOne(int userId) {
            // The int id is turned into text to match the TEXT key column. For example, 42 is
            // looked up as "42".
            return query(T_GIRL_MSG_REWARD, "rece_userid", String.valueOf(userId), GirlMsgRewardBean.class);
        }

        public void deleteById(String receUserid) {
            getWritableDatabase().delete(T_GIRL_MSG_REWARD, "rece_userid = ?", new String[]{receUserid});
        }
    }
}
