/*
 * Opens and versions the SQLite file behind AppDatabase. createOpenHelper wires a RoomOpenHelper
 * whose delegate creates, drops and opens the tables, and the DAO getters hand out one lazily
 * built DAO each. TABLES drives dropping, clearing and change tracking, while CREATE_TABLES drives
 * creation, so the two arrays must name the same tables.
 */
package com.lorvaria.base.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;

import unnamed.CleanDao;
import unnamed.CleanDaoImpl;
import unnamed.PictureRecoveryDao;
import unnamed.PictureRecoveryDaoImpl;

/**
 * Room's implementation of {@link AppDatabase}, in the form its annotation processor gives. To add a
 * table: add its name to TABLES and its CREATE statement to CREATE_TABLES (same index), raise VERSION,
 * and add the DAO getter as cleanDao() below. The identity hash follows the CREATE statements.
 */
public final class AppDatabase_Impl extends AppDatabase {
    static final int VERSION = 2;
    static final String[] TABLES = {"clean_table", "picture_recovery"};
    static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `clean_table` (`date` TEXT NOT NULL, `size` REAL NOT NULL, PRIMARY KEY(`date`))",
            "CREATE TABLE IF NOT EXISTS `picture_recovery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filePath` TEXT NOT NULL, `size` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL)"};
    /**
     * Arrays.hashCode folds the statements' String hash codes, starting from 1 and taking 31 times
     * the running value plus each one, so editing any CREATE statement gives a different hash.
     */
    static final String IDENTITY_HASH = Integer.toHexString(Arrays.hashCode(CREATE_TABLES));

    private volatile CleanDao _cleanDao;
    private volatile PictureRecoveryDao _pictureRecoveryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The same hash serves as identity and legacy hash. RoomOpenHelper writes it to
        // room_master_table when the tables are created and compares it when an existing file is
        // opened.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                for (String sql : CREATE_TABLES) {
                    _db.execSQL(sql);
                }
                // room_master_table and its hash row are written after the app tables, in the same
                // creation pass.
                _db.execSQL(RoomMasterTable.CREATE_QUERY);
                _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                for (String table : TABLES) {
                    // Runs on a version mismatch before createAllTables rebuilds the tables; IF
                    // EXISTS keeps a table that is not there from failing the drop.
                    _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set and the invalidation tracker initialised before the
                // callbacks run, so observers of TABLES see the changes made from then on.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onOpen(_db);
                    }
                }
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Reports the schema as valid without reading it.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration opens the named file with the RoomOpenHelper callback
        // built above.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks exactly the names in TABLES; a table left out of that array never notifies
        // observers.
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread. The DELETEs run in one transaction, so if one
        // fails, endTransaction without success rolls them all back.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String table : TABLES) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public CleanDao cleanDao() {
        // Volatile field plus a lock on this database: the fast path skips locking once the DAO is
        // built, and the second check keeps one DAO per database even when two threads race.
        // pictureRecoveryDao works the same way.
        if (_cleanDao != null) {
            return _cleanDao;
        }
        synchronized (this) {
            if (_cleanDao == null) {
                _cleanDao = new CleanDaoImpl(this);
            }
            return _cleanDao;
        }
    }

    @Override
    public PictureRecoveryDao pictureRecoveryDao() {
        if (_pictureRecoveryDao != null) {
            return _pictureRecoveryDao;
        }
        synchronized (this) {
            if (_pictureRecoveryDao == null) {
                _pictureRecoveryDao = new PictureRecoveryDaoImpl(this);
            }
            return _pictureRecoveryDao;
        }
    }
}
