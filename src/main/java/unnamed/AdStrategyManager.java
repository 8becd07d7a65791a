/*
 * Singleton that holds the two fixed strategies and an ordered map of recorded parameter changes.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The automatic strategies and a record of their parameter changes. */
public final class AdStrategyManager {
    private static final AdStrategyManager INSTANCE = new AdStrategyManager();

    /**
     * Arrays.asList gives a fixed-size list, so entries can be replaced but adding or removing
     * throws.
     */
    public final List<AdStrategy> strategies = Arrays.asList(new ThresholdStrategy(), new ListStrategy());
    public final Map<String, String> records = new LinkedHashMap<>();

    public static AdStrategyManager getInstance() {
        return INSTANCE;
    }

    /**
     * Recording a key again replaces its value but keeps its first position.
     */
    public synchronized void record(String key, String value) {
        records.put(key, value);
    }
}
