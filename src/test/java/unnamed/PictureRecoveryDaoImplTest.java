/*
 * Checks the picture-recovery DAO on an in-memory Room database, which starts empty each run and
 * allows queries on the test thread. Rows are inserted with id 0, and Room assigns ids 1, 2 and 3
 * in order; the third row repeats the first path with another size and time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import com.lorvaria.base.database.AppDatabase;
import com.lorvaria.base.database.PictureRecovery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PictureRecoveryDaoImplTest {
    @Test
    public void rowsRoundTripByPath() {
        AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        PictureRecoveryDao dao = db.pictureRecoveryDao();
        dao.insert(new PictureRecovery(0, "/sdcard/a.jpg", 120, 1000));
        dao.insert(new PictureRecovery(0, "/sdcard/b.jpg", 50, 2000));
        dao.insert(new PictureRecovery(0, "/sdcard/a.jpg", 130, 3000));

        // findByPath returns one row although two share the path, and it is the first inserted: id
        // 1, size 120.
        List<PictureRecovery> found = dao.findByPath("/sdcard/a.jpg");
        assertEquals("[PictureRecovery(id=1, filePath=/sdcard/a.jpg, size=120, lastModified=1000)]", found.toString());
        // countByPath counts every row with the path, so the repeated path gives 2 and an unknown
        // one gives 0.
        assertEquals(2, dao.countByPath("/sdcard/a.jpg"));
        assertEquals(1, dao.countByPath("/sdcard/b.jpg"));
        assertEquals(0, dao.countByPath("/sdcard/c.jpg"));
        db.close();
    }
}
