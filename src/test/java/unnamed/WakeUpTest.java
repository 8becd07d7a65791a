/*
 * Checks that the wake-up entry points cancel and clear the launch jobs held in AppLaunchHelper.
 * Two fresh jobs are installed first and the two calls taking an int run. Each argument-less call
 * then cancels one job and sets its slot to null.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorvaria.cleaner.xmwakeup.XmWakeUpManagerCodeLaunch1;
import com.lorvaria.cleaner.xmwakeup.XmWakeUpManagerCodeLaunch2;
import com.lorvaria.cleaner.xmwakeup.XmWakeUpManagerHotLaunch1;
import com.lorvaria.cleaner.xmwakeup.XmWakeUpManagerHotLaunch2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

@RunWith(RobolectricTestRunner.class)
public class WakeUpTest {
    @Test
    public void wakeUpsWithoutAUserCancelTheirPendingJob() {
        Job primary = JobKt.Job(null);
        Job secondary = JobKt.Job(null);
        AppLaunchHelper.INSTANCE.setPrimaryJob(primary);
        AppLaunchHelper.INSTANCE.setSecondaryJob(secondary);
        // The int-taking calls come first; the assertions below only follow the argument-less
        // calls.
        XmWakeUpManagerCodeLaunch1.INSTANCE.invoke(1);
        XmWakeUpManagerHotLaunch1.INSTANCE.invoke(2);

        XmWakeUpManagerCodeLaunch2.INSTANCE.invoke();
        // CodeLaunch2 acts on the primary job, and HotLaunch2 acts on the secondary one.
        assertTrue(primary.isCancelled());
        assertNull(AppLaunchHelper.INSTANCE.getPrimaryJob());
        XmWakeUpManagerHotLaunch2.INSTANCE.invoke();
        assertTrue(secondary.isCancelled());
        assertNull(AppLaunchHelper.INSTANCE.getSecondaryJob());
    }
}
