/*
 * Adapts a BiConsumer by swapping its arguments: accept(a, b) calls the delegate with (b, a), so a
 * consumer of (T2, T1) can be used where one of (T1, T2) is expected.
 */
package unnamed;

import java.util.function.BiConsumer;

/** Bi-Consumer with swapped parameter order. */
public final class ReversedBiConsumer<T1, T2> implements BiConsumer<T1, T2> {
  public final BiConsumer<? super T2, ? super T1> delegate;

  public ReversedBiConsumer(BiConsumer<? super T2, ? super T1> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void accept(T1 t, T2 u) {
    delegate.accept(u, t);
  }
}
