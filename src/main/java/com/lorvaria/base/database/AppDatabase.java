/*
 * Singleton Room database over the clean_table and picture_recovery entities, built once per
 * process and handing out one DAO per table.
 */
package com.lorvaria.base.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.CleanDao;
import unnamed.PictureRecoveryDao;

/**
 * The app's Room database. Its implementation {@link AppDatabase_Impl} is written by hand, as Room's
 * annotation processor would write it (no processor runs in this build).
 */
@Database(entities = {Clean.class, PictureRecovery.class}, version = AppDatabase_Impl.VERSION, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public static final String DB_NAME = "cleanup_expert.db";
    private static volatile AppDatabase instance;

    public abstract CleanDao cleanDao();

    public abstract PictureRecoveryDao pictureRecoveryDao();

    public static AppDatabase getInstance(Context context) {
        // Double-checked locking: the volatile field lets callers skip the lock once the database
        // is built, and the second check inside stops two threads from building two databases.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context keeps the database from holding on to a page. Room
                    // finds AppDatabase_Impl by this class's name plus "_Impl". The destructive
                    // fallback drops and recreates every table when the stored version differs
                    // from VERSION.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME)
                            .fallbackToDestructiveMigration().build();
                }
            }
        }
        return instance;
    }
}
