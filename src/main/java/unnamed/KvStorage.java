/*
 * Opens the MMKV store for a name; MMKV must be initialized before this is called.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class KvStorage {
    public static MMKV open(String name) {
        return MMKV.mmkvWithID(name);
    }
}
