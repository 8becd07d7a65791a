/*
 * Starts a HandlerThread whose thread name ThreadNameUtils builds from a name and a tag.
 */
package unnamed;

import android.os.HandlerThread;

/** A HandlerThread whose name tells which class started it. */
public class NamedHandlerThread extends HandlerThread {
    public NamedHandlerThread(String name, String tag) {
        super(ThreadNameUtils.buildName(name, tag));
    }
}
