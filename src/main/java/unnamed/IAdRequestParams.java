/*
 * The caller supplies the view group that an ad request renders into.
 */
package unnamed;

import android.view.ViewGroup;

/** Parameters of an ad request: the container the ad shows in. */
public interface IAdRequestParams {
    ViewGroup getContainer();
}
