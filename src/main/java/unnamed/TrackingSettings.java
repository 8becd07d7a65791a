/*
 * Settings holder for tracking: enabled defaults to true and is read through isEnabled, while the
 * other public fields default to zero, false or null.
 */
package unnamed;

import java.util.List;

public class TrackingSettings {
    public boolean enabled = true;

    public boolean isEnabled() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return enabled;
    }

    public long timestamp;
    public boolean pending;
    public int count;
    public List<String> tags;
    public String name;
    public ExtraInfo extra;
}
