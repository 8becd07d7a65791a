/*
 * Each call only writes WallpaperStateManager's destroyed flag, so start and stop may repeat, and
 * the last call wins.
 */
package unnamed;

/**
 * The wallpaper service's task: started with the service, stopped when the service or its surface
 * goes; keeps WallpaperStateManager's state in step.
 */
public class WallpaperTask {

    public void start() {
        WallpaperStateManager.INSTANCE.setDestroyed(false);
    }

    public void stop() {
        WallpaperStateManager.INSTANCE.setDestroyed(true);
    }
}
