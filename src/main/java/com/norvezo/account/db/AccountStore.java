/*
 * Wraps one SQLite file holding a user table and a record table, linked only by the userName text.
 * A single helper is shared through getInstance, and the file and both tables are created on the
 * first getReadableDatabase or getWritableDatabase call. Users are added, checked and given new
 * passwords by name, and records are added and listed per user.
 */
package com.norvezo.account.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvezo.account.model.BillRecord;
import com.norvezo.account.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

// The app's one SQLite database: its users and their bill records.
public class AccountStore extends SQLiteOpenHelper {
    private static final String USER_TABLE = "user";
    private static final String RECORD_TABLE = "record";
    /**
     * The shared helper; it is replaced when getInstance sees a different application context,
     * such as a new application in a fresh test run.
     */
    private static AccountStore instance;
    private final Context appContext;

    private AccountStore(Context appContext) {
        // Version 1 with an empty onUpgrade: raising the version number would run onUpgrade and
        // change no tables.
        super(appContext, "account.db", null, 1);
        this.appContext = appContext;
    }

    /**
     * Synchronized so that concurrent first calls cannot each build a helper. It compares the
     * application context rather than the caller, so every activity shares one instance.
     */
    public static synchronized AccountStore getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new AccountStore(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE name is what makes insertUser fail on a taken name; passwords are stored as
        // given.
        db.execSQL("CREATE TABLE " + USER_TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " userName TEXT NOT NULL UNIQUE, password TEXT NOT NULL)");
        // Every record field is TEXT, so date order is string order: zero-padded months sort
        // correctly ("09" before "10") but unpadded ones do not ("9" sorts after "10").
        db.execSQL("CREATE TABLE " + RECORD_TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " userName TEXT NOT NULL, money TEXT, date TEXT, account TEXT, category TEXT,"
                + " remark TEXT, type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // False when the name is taken.
    public boolean insertUser(UserInfo userInfo) {
        ContentValues values = new ContentValues();
        values.put("userName", userInfo.getUserName());
        values.put("password", userInfo.getPassword());
        // SQLiteDatabase.insert returns -1 instead of throwing when the UNIQUE constraint rejects
        // the row.
        return getWritableDatabase().insert(USER_TABLE, null, values) != -1;
    }

    /**
     * True only when a row matches both the name and the password exactly; the default TEXT
     * comparison is case-sensitive.
     */
    public boolean checkUser(String userName, String password) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), USER_TABLE,
                "userName = ? AND password = ?", new String[]{userName, password}) > 0;
    }

    public UserInfo getUser(String userName, String password) {
        try (Cursor cursor = getReadableDatabase().query(USER_TABLE, new String[]{"userName", "password"},
                "userName = ? AND password = ?", new String[]{userName, password}, null, null, null)) {
            // Null when no row matches; try-with-resources closes the cursor on every path.
            if (!cursor.moveToFirst()) {
                return null;
            }
            UserInfo userInfo = new UserInfo();
            userInfo.setUserName(cursor.getString(0));
            userInfo.setPassword(cursor.getString(1));
            return userInfo;
        }
    }

    // False when no account has that name.
    public boolean updatePassword(String userName, String password) {
        ContentValues values = new ContentValues();
        values.put("password", password);
        return getWritableDatabase().update(USER_TABLE, values, "userName = ?", new String[]{userName}) > 0;
    }

    public void insertRecord(BillRecord billRecord) {
        ContentValues values = new ContentValues();
        values.put("userName", billRecord.getUserName());
        values.put("money", billRecord.getMoney());
        values.put("date", billRecord.getDate());
        values.put("account", billRecord.getAccount());
        values.put("category", billRecord.getCategory());
        values.put("remark", billRecord.getRemark());
        values.put("type", billRecord.getType());
        getWritableDatabase().insert(RECORD_TABLE, null, values);
    }

    // The user's records, newest date first.
    public List<BillRecord> getRecords(String userName) {
        List<BillRecord> records = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(RECORD_TABLE,
                new String[]{"money", "date", "account", "category", "remark", "type"},
                "userName = ?", new String[]{userName}, null, null, "date DESC, _id")) {
            while (cursor.moveToNext()) {
                BillRecord billRecord = new BillRecord();
                // The name comes from the argument rather than a column, since every returned row
                // matched it.
                billRecord.setUserName(userName);
                billRecord.setMoney(cursor.getString(0));
                billRecord.setDate(cursor.getString(1));
                billRecord.setAccount(cursor.getString(2));
                billRecord.setCategory(cursor.getString(3));
                billRecord.setRemark(cursor.getString(4));
                billRecord.setType(cursor.getString(5));
                records.add(billRecord);
            }
        }
        return records;
    }
}
