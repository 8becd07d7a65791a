package unnamed;

/** The size class of the device's storage and memory (sizes in GB), as the size reports name them. */
public final class SizeLevel {
    private static final int[] STORAGE_GB = {16, 32, 64, 128, 256, 512};
    private static final int[] MEMORY_GB = {2, 3, 4, 6, 8, 12, 16};

    private SizeLevel() {
    }

    public static String ofStorage(double gb) {
        return of(gb, STORAGE_GB);
    }

    public static String ofMemory(double gb) {
        return of(gb, MEMORY_GB);
    }

    /** The smallest class the size fits in ("<=64G"), or above the largest (">512G"). */
    private static String of(double gb, int[] classes) {
        for (int c : classes) {
            if (gb <= c) {
                return "<=" + c + "G";
            }
        }
        return ">" + classes[classes.length - 1] + "G";
    }
}
