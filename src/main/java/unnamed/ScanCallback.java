/*
 * Implementers choose the grouped result type T; the scanning code decides how often onResult
 * fires before onComplete.
 */
package unnamed;

import com.lorvaria.base.database.PictureRecovery;

/** What a scan reports: each picture found, the grouped result so far, and the end. */
public interface ScanCallback<T> {
    void onItemFound(PictureRecovery picture);

    void onResult(T result);

    void onComplete();
}
