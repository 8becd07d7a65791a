/*
 * A process-wide list of strings, empty at start, that callers append to and read directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// The probe records the storage provider writes when a caller first touches it.
public final class ProviderProbeState {

    public static final List<String> records = new ArrayList<>();
}
