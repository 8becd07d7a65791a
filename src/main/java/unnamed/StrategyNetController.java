package unnamed;

/** The strategy file request's network side; keeps the strategy file last received. */
public final class StrategyNetController {
    private static final StrategyNetController INSTANCE = new StrategyNetController();

    public final StrategyUrlBuilder urlBuilder = new StrategyUrlBuilder();
    public volatile String strategyContent;

    public static StrategyNetController getInstance() {
        return INSTANCE;
    }
}
