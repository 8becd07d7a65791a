package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * Sets a constant mode of 0 when the class loads.
 */
public final class FlowDefaults {
   public static final int DEFAULT_MODE;

   static {
      DEFAULT_MODE = 0;
      // Reads the flow concurrency property, using 16 as the default and keeping the value within
      // 1 to Integer.MAX_VALUE.
      SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
   }
}
