/*
 * Wraps a function that returns a Stream so that null elements are rejected.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Stream;

public final class NonNullStreamMapper implements Function {
   public final Function mapper;

   @Override
    public final Object apply(final Object o) {
      // peek is lazy, so a NullPointerException is thrown only when a terminal operation reaches a
      // null element, not when apply returns.
      return ((Stream)this.mapper.apply(o)).peek(Objects::requireNonNull);
   }

   public NonNullStreamMapper(final Function mapper) {
      this.mapper = mapper;
   }
}
