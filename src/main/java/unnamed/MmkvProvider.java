/*
 * Opens the MMKV store for an id; the same id yields the same store.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/** The MMKV store of an id. */
public final class MmkvProvider {
    public static MMKV get(String id) {
        return MMKV.mmkvWithID(id);
    }
}
