/*
 * Holds one mutable price-tag string inside a Storage object created with the store; the tag is
 * null until setPriceTag runs.
 */
package unnamed;

/** A handler's saved price tag. */
public class PriceStore {
    public final Storage storage = new Storage();

    public static class Storage {
        private String priceTag;

        public String getPriceTag() {
            return priceTag;
        }

        public void setPriceTag(String priceTag) {
            this.priceTag = priceTag;
        }
    }
}
