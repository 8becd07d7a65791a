/*
 * Gives Glide a transition that never animates: the shared EMPTY instance, and a factory that
 * hands out that same instance for every load.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/** A transition that does nothing. */
public class NoneTransition<R> implements Transition<R> {
  public static final NoneTransition<?> EMPTY = new NoneTransition<>();

  public static final TransitionFactory<?> EMPTY_FACTORY = new NoneTransitionFactory<>();

  @Override
  public boolean transition(R current, Transition.ViewAdapter adapter) {
    // Returning false tells Glide the transition did not set the resource, so Glide sets it on the
    // target itself.
    return false;
  }

  public static class NoneTransitionFactory<R> implements TransitionFactory<R> {
    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
      // One instance serves every R because NoneTransition keeps no state of type R.
      return (Transition<R>) NoneTransition.EMPTY;
    }
  }
}
