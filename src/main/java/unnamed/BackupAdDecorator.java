/*
 * Holds one shared instance of a marker; the private constructor allows no other.
 */
package unnamed;

/** Marks an ad's request parameters as those of the guide's backup ad (see {@link AdStateListener}). */
public final class BackupAdDecorator {
    public static final BackupAdDecorator INSTANCE = new BackupAdDecorator();

    private BackupAdDecorator() {
    }
}
