// Stand-in for the maker's recovery engine (com.defianttech.recovery), which is not served: the scan's
// picture filter, plain settings with the fields MediaScanner reads.
package com.defianttech.recovery.engine.scan.config.filter;

public class ScanFilter {
    /** Smallest picture size to list, in KB; 0 lists no pictures. */
    public int picMinumSize = 10;
    /** Whether pictures are listed at all. */
    public boolean isGltb = true;
    /** Picture format choice: 1 leaves pictures out, any other value keeps them. */
    public int picGs = 0;

    public static ScanFilter create() {
        return new ScanFilter();
    }
}
