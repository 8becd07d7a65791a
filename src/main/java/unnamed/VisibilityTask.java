/*
 * Carries one engine and one visibility flag into a Runnable, and run checks both before asking
 * TickConsumer to draw a frame.
 */
package unnamed;

import com.lorvaria.cleaner.widget.wallpaper.LiveWallpaperService.LiveEngine;

/** Posted to the UI thread when the wallpaper's visibility changes: a shown wallpaper is drawn at once. */
public class VisibilityTask implements Runnable {
    private final LiveEngine engine;
    private final boolean visible;

    public VisibilityTask(LiveEngine engine, boolean visible) {
        this.engine = engine;
        this.visible = visible;
    }

    @Override
    public void run() {
        // A hidden wallpaper or a destroyed engine gets no frame, so hiding needs no work here.
        if (visible && !LiveEngine.isDestroyed(engine)) {
            TickConsumer.drawFrame(engine);
        }
    }
}
