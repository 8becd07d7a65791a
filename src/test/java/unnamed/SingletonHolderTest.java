/*
 * Checks that SingletonHolder creates its instance lazily and only once, even when two pool
 * threads ask for it at the same time. Later calls that pass an argument return that same object.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

public class SingletonHolderTest {
    @Test
    public void createsOneInstanceOnFirstUse() throws Exception {
        SingletonHolder<SdkInstance> holder = new SingletonHolder<SdkInstance>() { };
        // Nothing is created before the first getInstance call.
        assertNull(holder.instance);
        ExecutorService pool = Executors.newFixedThreadPool(4);
        Callable<SdkInstance> get = holder::getInstance;
        Future<SdkInstance> a = pool.submit(get);
        Future<SdkInstance> b = pool.submit(get);
        SdkInstance first = a.get();
        assertTrue(first instanceof SdkInstance);
        assertSame(first, b.get());
        // Once the instance exists, the argument makes no difference.
        assertSame(first, holder.getInstance("ignored"));
        pool.shutdown();
    }
}
