/*
 * Turns one map entry whose value is itself a Map into a mapped stream over that inner map's
 * entries.
 */
package unnamed;

import java.util.Map;
import java.util.function.Function;

public final class EntryStreamMapper implements Function {
   public static final EntryStreamMapper INSTANCE = new EntryStreamMapper();

   @Override
    public final Object apply(final Object o) {
      Map.Entry entry = (Map.Entry)o;
      // Throws ClassCastException if the entry's value is not a Map; each inner entry is mapped
      // together with the outer entry.
      return PrefsUtils.mapSpliterator(((Map)entry.getValue()).entrySet().spliterator(), new EntryMapping(entry));
   }
}
