/*
 * Keeps the last path for each source in first-recorded order; recording a source again replaces
 * its path but keeps its place.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The landing paths launched, by source. */
public class PathRecorder {
    public final Map<String, String> records = new LinkedHashMap<>();

    public void record(String source, String path) {
        records.put(source, path);
    }
}
