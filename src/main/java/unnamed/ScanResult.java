/*
 * Holds the groups, a flat list of all media, and two parallel index lists that map each list
 * position to a group and an item. groupIndexes and itemIndexes must stay the same length. All
 * lists start empty and callers fill them.
 */
package unnamed;

import com.defianttech.recovery.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Found media by month group, for a sectioned list: slot i of the list shows item itemIndexes[i] of
 * group groupIndexes[i]; the slot after a group's items is its header.
 */
public class ScanResult {
    public List<MediaGroup> groups = new ArrayList<>();
    public List<LocalMedia> allMedia = new ArrayList<>();
    public List<Integer> groupIndexes = new ArrayList<>();
    public List<Integer> itemIndexes = new ArrayList<>();
}
