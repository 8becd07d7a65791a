/*
 * All state lives in this single object. showPopup stores the anchor and type, and draw repaints
 * the whole frame from that state and lays out the two button rects. onButtonClick and refresh
 * close the popup by setting popupType back to -1. draw is the only place appContext is saved, so
 * a click can open the app only after at least one draw. The button rects hold the positions from
 * the latest draw and are empty whenever that draw had no popup open.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

/**
 * Draws the live wallpaper: the wallpaper picture, the floating button at the rect the engine gives and,
 * once a tap opened it, a popup beside the button with two buttons (firstButtonRect, secondButtonRect).
 */
object WallpaperAdDrawer {
    /** The wallpaper is shown on the home screen (not in preview). */
    @JvmField
    var visible = false

    /** The evening popup (18-24 h) may be shown. */
    @JvmField
    var eveningEnabled = true

    @JvmField
    val firstButtonRect = Rect()

    @JvmField
    val secondButtonRect = Rect()

    /** Type of the open popup (0 morning, 1 afternoon, 2 evening), -1 when none is open. */
    @JvmField
    var popupType = -1

    private val popupAnchor = Rect()
    private val popupColors = intArrayOf(0xFF43A047.toInt(), 0xFF1E88E5.toInt(), 0xFF5E35B1.toInt())
    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var appContext: Context? = null

    /** A hidden wallpaper closes its popup. */
    fun refresh() {
        if (!visible) {
            popupType = -1
        }
    }

    fun draw(context: Context, canvas: Canvas, rect: Rect, paint: Paint) {
        appContext = context.applicationContext
        val bitmap = WallpaperHelper.getInstance().wallpaperBitmap
        if (bitmap != null) {
            // A null source rect stretches the whole picture to the canvas size, without keeping
            // its aspect ratio.
            canvas.drawBitmap(bitmap, null, Rect(0, 0, canvas.width, canvas.height), null)
        } else {
            canvas.drawColor(Color.DKGRAY)
        }
        shapePaint.color = 0xFF00C853.toInt()
        // The radius is half of rect's width, so only the width decides the circle's size.
        canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), rect.width() / 2f, shapePaint)
        if (popupType < 0) {
            // Emptied rects contain no point, so Rect.contains on them is false while no popup is
            // open.
            firstButtonRect.setEmpty()
            secondButtonRect.setEmpty()
            return
        }
        val gap = DensityUtils.dp2px(8f)
        val halfHeight = DensityUtils.dp2px(48f)
        // The popup sits left of the anchor with an 8 dp gap. It is 180 dp wide and 96 dp tall,
        // centred on the anchor's vertical middle. If dp2px doubles its input and the anchor has
        // left 1000 and centerY 500, the popup is (624, 404, 984, 596).
        val popup = Rect(popupAnchor.left - gap - DensityUtils.dp2px(180f), popupAnchor.centerY() - halfHeight,
            popupAnchor.left - gap, popupAnchor.centerY() + halfHeight)
        // popupType indexes popupColors, so only types 0, 1 and 2 can be drawn.
        shapePaint.color = popupColors[popupType]
        canvas.drawRect(popup, shapePaint)
        // Both buttons share a 36 dp strip that ends 8 dp above the popup's bottom, split at
        // centerX with an 8 dp gap between them. In the example above, the first is (640, 508,
        // 796, 580) and the second is (812, 508, 968, 580).
        firstButtonRect.set(popup.left + gap, popup.bottom - gap - DensityUtils.dp2px(36f),
            popup.centerX() - gap / 2, popup.bottom - gap)
        secondButtonRect.set(popup.centerX() + gap / 2, firstButtonRect.top, popup.right - gap, firstButtonRect.bottom)
        shapePaint.color = Color.WHITE
        canvas.drawRect(firstButtonRect, shapePaint)
        canvas.drawRect(secondButtonRect, shapePaint)
        // Adding a third of the text size to the button's centre lowers the baseline so the text
        // sits roughly centred in the button.
        val textY = firstButtonRect.exactCenterY() + paint.textSize / 3
        canvas.drawText("Clean", firstButtonRect.left + gap.toFloat(), textY, paint)
        canvas.drawText("Later", secondButtonRect.left + gap.toFloat(), textY, paint)
    }

    /** A tap on a popup button closes the popup; the first button opens the app. */
    fun onButtonClick(clicked: Boolean, first: Boolean) {
        if (popupType < 0) {
            return
        }
        // The popup closes before the context check, so a click before any draw still closes it.
        popupType = -1
        val context = appContext ?: return
        if (clicked && first) {
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
            // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application
            // context, not from an activity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** Opens the popup of the given type beside the button at rect; the caller tracks the source. */
    fun showPopup(rect: Rect, type: Int, source: String) {
        // set copies the coordinates, so later changes to the caller's rect do not move the popup.
        popupAnchor.set(rect)
        popupType = type
    }
}
