package unnamed;

/** A pool of backup ads. */
public interface BackupPool {
}
