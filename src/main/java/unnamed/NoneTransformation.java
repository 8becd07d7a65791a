package unnamed;

import com.bumptech.glide.load.DataSource;

/** A transformation that does nothing. */
public class NoneTransformation<R> implements ResourceTransformation<R> {
  public static final NoneTransformation<?> EMPTY = new NoneTransformation<>();

  public static final TransformationFactory<?> EMPTY_FACTORY = new NoneTransformationFactory<>();

  @Override
  public boolean matches(Object key, ResourceTransformation.TransformationContext context) {
    return false;
  }

  public static class NoneTransformationFactory<R> implements TransformationFactory<R> {
    @Override
    public ResourceTransformation<R> build(DataSource level, boolean isLoadedFromAlternateCacheKey) {
      return (ResourceTransformation<R>) NoneTransformation.EMPTY;
    }
  }
}
