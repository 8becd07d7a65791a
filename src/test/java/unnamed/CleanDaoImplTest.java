/*
 * Round-trips Clean rows through an in-memory Room AppDatabase and reads them back through the
 * DAO's LiveData queries. Queries run on the calling thread and main-thread access is allowed, so
 * the test needs no executors. rows flattens the last list emitted into date=size text for
 * comparison.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.lorvaria.base.database.AppDatabase;
import com.lorvaria.base.database.Clean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CleanDaoImplTest {
    /**
     * observeForever delivers the current value, and idling the main looper flushes any emission
     * still pending. The last list seen is the one read.
     */
    private static String rows(LiveData<List<Clean>> data) {
        List<List<Clean>> seen = new ArrayList<>();
        data.observeForever(seen::add);
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder sb = new StringBuilder();
        for (Clean c : seen.get(seen.size() - 1)) {
            sb.append(c.getDate()).append('=').append(c.getSize()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void rowsRoundTripThroughTheDatabase() {
        AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
        CleanDao dao = db.cleanDao();
        // Rows are inserted newest date first, so the order checked below comes from the queries
        // rather than from the order of insertion.
        for (int day = 6; day >= 1; day--) {
            dao.insert(new Clean("2024-01-0" + day, day * 1.5));
        }
        // A second row with an existing date replaces the first instead of adding a row: the
        // listing below shows 99.0 once for that date.
        dao.insert(new Clean("2024-01-03", 99.0));

        assertEquals("2024-01-01=1.5 2024-01-02=3.0 2024-01-03=99.0 2024-01-04=6.0 2024-01-05=7.5 2024-01-06=9.0",
                rows(dao.getAll()));
        // getLatest returns the newest row first and stops at five rows, dropping the oldest.
        assertEquals("2024-01-06=9.0 2024-01-05=7.5 2024-01-04=6.0 2024-01-03=99.0 2024-01-02=3.0",
                rows(dao.getLatest()));
        dao.deleteAll();
        assertEquals("", rows(dao.getAll()));
        db.close();
    }
}
