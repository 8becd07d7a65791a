package unnamed;

/** At most {@code limit} ads in {@code period}. */
public class ThresholdStrategy extends AdStrategy {
    public int limit;
    public int period;
}
