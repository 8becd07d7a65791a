/*
 * The nested Holder makes one DaoProvider when it is first touched. getSession is synchronized, so
 * concurrent first calls still open a single DaoSession from the app context, which is reused
 * after that.
 */
package unnamed;

/** Opens the scan database once, on first use. */
public class DaoProvider {
    public static final class Holder {
        public static final DaoProvider instance = new DaoProvider();
    }

    private DaoSession session;

    public synchronized DaoSession getSession() {
        if (session == null) {
            session = new DaoSession(AppContext.AppContextHolder.instance.context);
        }
        return session;
    }
}
