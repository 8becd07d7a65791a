/*
 * Plain data holder whose public fields start unset.
 */
package unnamed;

import java.util.List;

/** A list of entries applied in {@code mode}. */
public class ListStrategy extends AdStrategy {
    public int mode;
    public List<String> entries;
}
