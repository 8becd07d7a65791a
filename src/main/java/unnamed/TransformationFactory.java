package unnamed;

import com.bumptech.glide.load.DataSource;

/** Builds the transition for a resource from where it was loaded. */
public interface TransformationFactory<R> {
    ResourceTransformation<R> build(DataSource dataSource, boolean isFirstResource);
}
