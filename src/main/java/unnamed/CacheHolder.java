/*
 * Creates a ContextStore from the given Context and exposes it through a public field.
 */
package unnamed;

import android.content.Context;

public class CacheHolder {
 public ContextStore cache;

 public CacheHolder(Context context) {
  this.cache = new ContextStore(context);
 }
}
