package unnamed;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.lorvaria.cleaner.widget.wallpaper.LiveWallpaperService.LiveEngine;

import io.reactivex.functions.Consumer;

/** The engine's 500 ms tick: redraws the wallpaper while it is shown. */
public class TickConsumer implements Consumer<Long> {
    private final LiveEngine engine;

    public TickConsumer(LiveEngine engine) {
        this.engine = engine;
    }

    @Override
    public void accept(Long tick) {
        if (engine.visible && !LiveEngine.isDestroyed(engine)) {
            drawFrame(engine);
        }
    }

    /** Draws one frame of the wallpaper on the engine's surface. */
    public static void drawFrame(LiveEngine engine) {
        SurfaceHolder holder = engine.getSurfaceHolder();
        Canvas canvas = holder == null ? null : holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            WallpaperAdDrawer.INSTANCE.draw(engine.context, canvas, engine.dragRect, engine.textPaint);
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
