/*
 * Room access to picture_recovery rows keyed by filePath. It can fetch at most one row for a path,
 * count every row with that path, and insert a record.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.lorvaria.base.database.PictureRecovery

@Dao
interface PictureRecoveryDao {


    @Query("SELECT * FROM picture_recovery WHERE filePath = :filePath LIMIT 1")
    fun findByPath(filePath:String):List<PictureRecovery>

    @Query("SELECT COUNT(*) FROM picture_recovery WHERE filePath = :filePath")
    fun countByPath(filePath:String):Long

    @Insert
    fun insert(picture: PictureRecovery)

}
