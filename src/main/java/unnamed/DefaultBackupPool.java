package unnamed;

/** The backup pool: ads loaded ahead for positions that may fall back on them. */
public class DefaultBackupPool extends AdPoolManager implements BackupPool {
}
