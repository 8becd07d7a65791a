package unnamed;

/** The strategy file's URL. */
public class StrategyUrlBuilder extends UrlProvider {
}
