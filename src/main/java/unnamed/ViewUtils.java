package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** View and GL buffer helpers. */
public final class ViewUtils {
    /** A direct float buffer in native order, as OpenGL needs, with room for count floats. */
    public static FloatBuffer createFloatBuffer(int count) {
        return ByteBuffer.allocateDirect(count * Float.BYTES).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
