/*
 * A single volatile flag, starting true, so the wallpaper counts as gone until it is started.
 */
package unnamed

/**
 * Whether the live wallpaper is gone: WallpaperTask clears it when the wallpaper service starts, the
 * service sets it when the service or its surface is destroyed.
 */
object WallpaperStateManager {
    @Volatile
    var destroyed = true
}
