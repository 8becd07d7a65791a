/*
 * A query built through its Builder; every flag starts false and filter starts null until set.
 */
package unnamed;

/** What loader to take from a pool. */
public class LoaderQuery {
    public final String key;
    public boolean bidding;
    public Object filter;
    public boolean allowExpired;
    public boolean checkValid;

    LoaderQuery(String key) {
        this.key = key;
    }

    public static class Builder {
        /**
         * The builder fills one instance: build returns that same object, so setters called after
         * build still change it, and building twice gives the same query.
         */
        private final LoaderQuery query;

        Builder(String key) {
            query = new LoaderQuery(key);
        }

        public static Builder create(String key) {
            return new Builder(key);
        }

        public void setBidding(boolean bidding) { query.bidding = bidding; }
        public void setFilter(Object filter) { query.filter = filter; }
        public void setAllowExpired(boolean allowExpired) { query.allowExpired = allowExpired; }
        public void setCheckValid(boolean checkValid) { query.checkValid = checkValid; }

        public LoaderQuery build() {
            return query;
        }
    }
}
