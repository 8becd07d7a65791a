package com.lorvaria.base.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.File

/** A picture found or recovered: one row of picture_recovery. */
@Entity(tableName = "picture_recovery")
data class PictureRecovery(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var filePath: String = "",
    var size: Long = 0,
    var lastModified: Long = 0
) {
    companion object {
        /**
         * id stays 0, so Room assigns a fresh one on insert. A file that does not exist gives size
         * 0 and lastModified 0, as java.io.File reports.
         */
        fun fromFile(file: File): PictureRecovery =
            PictureRecovery(filePath = file.absolutePath, size = file.length(), lastModified = file.lastModified())
    }
}
