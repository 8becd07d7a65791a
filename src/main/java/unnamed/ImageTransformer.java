package unnamed;

import android.widget.ImageView;

/**
 * Single-method contract for changing an ImageView using two float values.
 */
public interface ImageTransformer {
     void transformImage(ImageView imageView, float x, float y);
}
