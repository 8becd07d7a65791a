/*
 * Holds one instance in a volatile static field, so a write is seen by all threads.
 */
package unnamed;

/** The junk data store; ScanTask makes the single instance before it reads the scan database. */
public class GarbageRepository {
    public static volatile GarbageRepository instance;
}
