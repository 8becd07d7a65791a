/*
 * Immutable Room row: date is the non-null primary key and size a double. Both are fixed by the
 * constructor, which Room also uses to rebuild a row from its two columns.
 */
package com.lorvaria.base.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** What was cleaned on a date: one row per date in clean_table. */
@Entity(tableName = "clean_table")
public class Clean {
    @PrimaryKey
    @NonNull
    private final String date;
    private final double size;

    public Clean(@NonNull String date, double size) {
        this.date = date;
        this.size = size;
    }

    @NonNull
    public String getDate() {
        return date;
    }

    public double getSize() {
        return size;
    }
}
