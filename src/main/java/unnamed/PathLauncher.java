/*
 * Opens a path with a VIEW intent and keeps the last launched path and result code. Static helpers
 * let other classes set those fields and record each source's path in the PathRecorder.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens landing paths (as a view intent) and records what it launched. */
public class PathLauncher {
    public final Context context;
    public final PathRecorder recorder = new PathRecorder();
    public String launchedPath;
    public int lastCode;

    public PathLauncher(Context context) {
        this.context = context;
    }

    public static void setLaunchedPath(PathLauncher launcher, String path) {
        launcher.launchedPath = path;
    }

    public static void notifyResult(PathLauncher launcher, String source, int code, String path) {
        launcher.lastCode = code;
        // The code is kept, but the path goes only to the recorder, not to launchedPath.
        launcher.recorder.record(source, path);
    }

    public void launch(String path, Object options) {
        launchedPath = path;
        // NEW_TASK lets the start work from a context that is not an activity, such as the
        // application.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(path)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
