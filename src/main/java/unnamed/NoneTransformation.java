package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/** A transformation that does nothing. */
public class NoneTransformation<R> implements Transition<R> {
  public static final NoneTransformation<?> EMPTY = new NoneTransformation<>();

  public static final TransitionFactory<?> EMPTY_FACTORY = new NoneTransformationFactory<>();

  @Override
  public boolean transition(R key, Transition.ViewAdapter context) {
    return false;
  }

  public static class NoneTransformationFactory<R> implements TransitionFactory<R> {
    @Override
    public Transition<R> build(DataSource level, boolean isLoadedFromAlternateCacheKey) {
      return (Transition<R>) NoneTransformation.EMPTY;
    }
  }
}
