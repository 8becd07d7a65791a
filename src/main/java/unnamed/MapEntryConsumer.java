/*
 * Adapts a BiConsumer to a Consumer of map entries, passing each entry's key and value, so an
 * entry set can be iterated with a two-argument action.
 */
package unnamed;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class MapEntryConsumer implements Consumer {

  public final BiConsumer action;

  public MapEntryConsumer(BiConsumer action) {
    this.action = action;
  }

  @Override
  public final void accept(Object o) {
    Map.Entry entry = (Map.Entry) o;
    action.accept(entry.getKey(), entry.getValue());
  }
}
