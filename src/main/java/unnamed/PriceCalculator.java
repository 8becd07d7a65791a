/*
 * calculate records a source's price and retry counts, update later derives the bid from
 * AdConfigManager's eCPM ratio and floor, and createDefault fills a result when no source priced.
 * bidPrice stays 0 and priceTag stays null until update runs.
 */
package unnamed;

/** Works out a source's bid price: its price times the config's eCPM ratio, at least the floor. */
public final class PriceCalculator {
    public static class Result {
        public String adSourceId;
        public String sourceKey;
        public double price;
        public double bidPrice;
        public double avgPrice;
        public double maxPrice;
        public String maxSource;
        public String fallbackSource;
        public String priceTag;
        public int retryLimit;
        public int maxRetry;

        public String getSourceKey() {
            return sourceKey;
        }

        /** Works out the bid price and the tag naming the source and that price. */
        public void update() {
            AdConfigManager config = AdConfigManager.getInstance();
            // For example, price 2.0 with ratio 0.8 and floor 1.0 gives max(1.6, 1.0) = 1.6. Price
            // 1.0 gives max(0.8, 1.0) = 1.0, so the floor wins.
            bidPrice = Math.max(price * config.getEcpmRatio().doubleValue(), config.getEcpmFloor().doubleValue());
            // The double prints in Java's form, for example "key:1.6".
            priceTag = sourceKey + ":" + bidPrice;
        }

        /** The result when no source gave one: the average price, the highest noted. */
        public static Result createDefault(String adSourceId, double maxPrice, double avgPrice, String maxSource) {
            Result r = new Result();
            r.adSourceId = adSourceId;
            // price takes the average so that a later update bids on it. sourceKey stays null
            // here, so the tag would then start with "null:".
            r.price = avgPrice;
            r.avgPrice = avgPrice;
            r.maxPrice = maxPrice;
            r.maxSource = maxSource;
            return r;
        }
    }

    /** A result for the source {@code key} at {@code price}, or null when the price is not above 0. */
    public static Result calculate(int retryLimit, String adSourceId, int maxRetry, double price, String key) {
        // Zero and negative prices return null. NaN passes this check, since NaN <= 0 is false.
        if (price <= 0) {
            return null;
        }
        Result r = new Result();
        r.retryLimit = retryLimit;
        r.adSourceId = adSourceId;
        r.maxRetry = maxRetry;
        r.price = price;
        r.sourceKey = key;
        return r;
    }
}
