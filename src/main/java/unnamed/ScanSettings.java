/*
 * One shared instance holds two atomic counters that start at 0 and can be set and read from any
 * thread without locks. A reader that divides by them has to handle 0 first, or integer division
 * throws.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Expected item counts of the scan modes, the divisors of scan progress; 0 while unknown. */
public final class ScanSettings {
    private static final ScanSettings INSTANCE = new ScanSettings();
    public final AtomicInteger thresholdA = new AtomicInteger();
    public final AtomicInteger thresholdB = new AtomicInteger();

    public static ScanSettings getInstance() {
        return INSTANCE;
    }
}
