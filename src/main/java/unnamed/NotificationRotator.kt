/*
 * Picks one of several prepared RemoteViews layouts for the current time window and posts it as a
 * notification after a short delay, keeping its rotation state in KvStore.
 * showRotatingNotification checks its inputs and clears the per-day state when the sameDay check
 * fails. In the morning or afternoon window it then either reuses the index already stored for
 * that window or takes the next one from a persistent counter modulo the number of layouts. The
 * chosen view goes to a NotificationTask on the main looper, and helpers create the channel, read
 * screen and lock state, and send analytics events.
 */
package unnamed

import android.app.Application
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.widget.RemoteViews

import androidx.core.app.NotificationManagerCompat

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import org.json.JSONObject

object NotificationRotator {
    @JvmField
    val channelId = StringCodec.decode("")
    @JvmField
    val groupId = StringCodec.decode("")

    init {
        StringCodec.decode("")
    }

    @JvmField
    val tagExtraKey = StringCodec.decode("")
    @JvmField
    val countKey = StringCodec.decode("")
    @JvmField
    val dataKey = StringCodec.decode("")
    @JvmField
    val morningCountKey = StringCodec.decode("")
    @JvmField
    val morningFlagKey = StringCodec.decode("")
    @JvmField
    val afternoonCountKey = StringCodec.decode("")
    @JvmField
    val afternoonFlagKey = StringCodec.decode("")
    @JvmField
    var postChannelId = StringCodec.decode("")

    @JvmField
    var subscription: Disposable? = null
    /**
     * Size of the list from the latest showRotatingNotification call, used as the modulus for the
     * rotation counter.
     */
    @JvmField
    var cycleLength = 0
    @JvmField
    var wallpaperPreview = false

    @JvmStatic
    fun setWallpaperPreview(value: Boolean) {
        wallpaperPreview = value
    }

    /**
     * Java-facing entry point that forwards to showRotatingNotification; extra is accepted but not
     * passed on.
     */
    @JvmStatic
    fun showNotification(
        context: Application?,
        smallIcon: Int,
        contents: ArrayList<RemoteViews>?,
        sourceIntent: Intent?,
        pendingIntent: PendingIntent?,
        extra: Long?
    ) {
        showRotatingNotification(context, smallIcon, contents, sourceIntent, pendingIntent)
    }

    /**
     * Returns without posting when the context, either intent or the layout list is missing or
     * empty. With more than one layout it also returns when the time is outside both windows.
     */
    fun showRotatingNotification(
        context: Application?,
        smallIcon: Int,
        contents: ArrayList<RemoteViews>?,
        sourceIntent: Intent?,
        pendingIntent: PendingIntent?
    ) {
        if (context == null) {
            StringCodec.decode("")
            return
        }
        if (sourceIntent == null || pendingIntent == null) {
            StringCodec.decode("")
            return
        }
        if (contents.isNullOrEmpty()) {
            StringCodec.decode("")
            return
        }
        // Stored on the object, so the modulus always matches the list given to the latest call.
        cycleLength = contents.size

        val now = System.currentTimeMillis()
        // A zero stored long counts as unset, so it is seeded with now before installTime is read.
        if (KvStore.getLong(StringCodec.decode(""), 0L) == 0L) {
            KvStore.kv.encode(StringCodec.decode(""), now)
        }
        val installTime = KvStore.getLong(StringCodec.decode(""), 0L)

        // formatDate returns an empty string on failure, and any exception here is caught, so
        // either case counts as a different day and runs the reset below.
        val sameDay = try {
            val firstDate = formatDate(installTime, StringCodec.decode(""))
            val secondDate = formatDate(now, StringCodec.decode(""))
            firstDate.isNotEmpty() && secondDate.isNotEmpty() && firstDate == secondDate
        } catch (e: Exception) {
            false
        }

        // On a new day the timestamp moves to now, the window counts and flags are cleared, and
        // two stored ints become -1, the value the window branches below treat as not yet picked.
        if (!sameDay) {
            KvStore.kv.encode(StringCodec.decode(""), now)
            setMorningCount(0)
            setMorningFlag(false)
            setAfternoonCount(0)
            setAfternoonFlag(false)
            KvStore.putInt(StringCodec.decode(""), -1)
            KvStore.putInt(StringCodec.decode(""), -1)
        }

        val className = StringCodec.decode("")
        className + sourceIntent.component?.className

        // With a cycle length of 1 the first view is always shown
        var pickedIndex = 0

        // Example: with 3 layouts and a stored count of 7, the first morning call stores 7 % 3 =
        // 1, shows layout 1 and raises the count to 8. Later morning calls reread the stored 1
        // until a reset writes -1 again.
        if (cycleLength != 1) {
            if (isMorningWindow()) {
                var idx = KvStore.getInt(StringCodec.decode(""), -1)
                if (idx == -1) {
                    idx = (getCount() % cycleLength).toInt()
                    KvStore.putInt(StringCodec.decode(""), idx)
                    incrementCount()
                } else idx = KvStore.getInt(StringCodec.decode(""), -1)
                pickedIndex = idx
            } else if (isAfternoonWindow()) {
                var idx = KvStore.getInt(StringCodec.decode(""), -1)
                if (idx == -1) {
                    idx = (getCount() % cycleLength).toInt()
                    KvStore.putInt(StringCodec.decode(""), idx)
                    incrementCount()
                } else idx = KvStore.getInt(StringCodec.decode(""), -1)
                pickedIndex = idx
            } else {
                // Covers 00:00 to 05:59 and 12:00 to 12:04, which fall in neither window; -1 makes
                // the method return without posting.
                pickedIndex = -1
            }
        }

        if (pickedIndex == -1) {
            StringCodec.decode("")
            return
        }

        StringCodec.decode("") + pickedIndex
        val view = contents[pickedIndex]
        showDelayed(context, view, smallIcon, pendingIntent)
    }

    /**
     * postDelayed returns at once, and the task runs on the UI thread about 1000 ms later,
     * whatever thread called this.
     */
    fun showDelayed(context: Application, view: RemoteViews, smallIcon: Int, pendingIntent: PendingIntent) {
        Handler(Looper.getMainLooper()).postDelayed(
            NotificationTask(context, view, smallIcon, pendingIntent), 1000
        )
    }

    // Runs the action when an active notification carries the given extra, or when the check cannot be made
    @JvmStatic
    fun runIfNotificationActive(
        notificationManager: NotificationManager?,
        extraKey: String,
        extraValue: String,
        onFound: () -> Unit
    ) {
        // Below API 23 the action always runs. A null manager or list skips it, and an exception
        // while reading runs it anyway.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val active = notificationManager?.activeNotifications
                if (active != null) {
                    var hit = false
                    for (sbn in active) {
                        // Stops at the first notification whose extra string equals extraValue.
                        if (sbn.notification.extras.getString(extraKey, "") == extraValue) {
                            hit = true
                            break
                        }
                    }
                    if (hit) onFound.invoke()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onFound.invoke()
            }
        } else {
            onFound.invoke()
        }
    }

    /**
     * Does nothing below API 26. Otherwise it creates a group whose id and name are both groupId,
     * and inside it a high-importance channel with the default notification sound and an empty
     * vibration pattern array.
     */
    fun createNotificationChannels(notificationManagerCompat: NotificationManagerCompat) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val group = NotificationChannelGroup(groupId, groupId)
            notificationManagerCompat.createNotificationChannelGroup(group)

            val name = StringCodec.decode("")
            val channel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH)
            channel.group = groupId
            channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            channel.vibrationPattern = longArrayOf()

            notificationManagerCompat.createNotificationChannel(channel)
        }
    }

    /**
     * The windows never overlap, so a call sets at most one flag and sets none outside both
     * windows.
     */
    fun initFlags() {
        if (isMorningWindow()) {
            setMorningFlag(true)
        }
        if (isAfternoonWindow()) {
            setAfternoonFlag(true)
        }
    }

    /**
     * Adds one to the stored counter that drives the rotation, starting from 0 when no value is
     * stored.
     */
    fun incrementCount() {
        var count = getCount()
        count += 1
        KvStore.kv.encode(countKey, count)
    }

    fun getCount(): Long {
        return KvStore.getLong(countKey, 0L)
    }

    @JvmStatic
    fun setMorningFlag(value: Boolean) {
        KvStore.kv.encode(morningFlagKey, value)
    }

    @JvmStatic
    fun setMorningCount(value: Int) {
        KvStore.putInt(morningCountKey, value)
    }

    @JvmStatic
    fun setAfternoonCount(value: Int) {
        KvStore.putInt(afternoonCountKey, value)
    }

    @JvmStatic
    fun setAfternoonFlag(value: Boolean) {
        KvStore.kv.encode(afternoonFlagKey, value)
    }

    @JvmStatic
    fun getAfternoonCount(): Int {
        return KvStore.getInt(afternoonCountKey, 0)
    }

    @JvmStatic
    fun getAfternoonFlag(): Boolean {
        return KvStore.getBoolean(afternoonFlagKey, false)
    }

    @JvmStatic
    fun getMorningCount(): Int {
        return KvStore.getInt(morningCountKey, 0)
    }

    /**
     * Casts the service looked up by name to PowerManager; isInteractive is true while the device
     * is awake for interaction.
     */
    fun isScreenOn(context: Application): Boolean {
        val serviceName = StringCodec.decode("")
        val pm = context.getSystemService(serviceName) as PowerManager
        return pm.isInteractive
    }

    /**
     * Casts the service looked up by name to KeyguardManager; the result is true while the lock
     * screen restricts input.
     */
    fun isKeyguardLocked(context: Application): Boolean {
        val serviceName = StringCodec.decode("")
        val km = context.getSystemService(serviceName) as KeyguardManager
        return km.inKeyguardRestrictedInputMode()
    }

    /**
     * True from 06:00 to 11:59 in the device's default time zone. The minute checks are always
     * true, so only the hour decides.
     */
    fun isMorningWindow(): Boolean {
        val now = Calendar.getInstance()
        val h = now.get(Calendar.HOUR_OF_DAY)
        val m = now.get(Calendar.MINUTE)
        val afterStart = h > 6 || (h == 6 && m >= 0)
        val beforeEnd = h < 11 || (h == 11 && m <= 59)
        return afterStart && beforeEnd
    }

    /**
     * True from 12:05 to 23:59, so 12:04 returns false and 12:05 returns true.
     */
    fun isAfternoonWindow(): Boolean {
        val now = Calendar.getInstance()
        val h = now.get(Calendar.HOUR_OF_DAY)
        val m = now.get(Calendar.MINUTE)
        val afterStart = h > 12 || (h == 12 && m >= 5)
        val beforeEnd = h < 23 || (h == 23 && m <= 59)
        return afterStart && beforeEnd
    }

    /**
     * Locale.US keeps the formatted digits and names independent of the device language; a bad
     * pattern or any other failure returns an empty string instead of throwing.
     */
    fun formatDate(time: Long, pattern: String): String {
        return try {
            SimpleDateFormat(pattern, Locale.US).format(Date(time))
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun trackWithProps(event: String?, vararg values: String?) {
        StringCodec.decode("") + event + StringCodec.decode("") + values.toList()

        // Values are read as key/value pairs; an odd count gets an empty last value
        val pairs = values.toCollection(ArrayList())
        if (pairs.size % 2 != 0) pairs.add("")

        // Walks the padded list two at a time, so ("a", "1", "b") becomes {"a":"1","b":""}. A null
        // key makes JSONObject.put throw, and since the catch only prints the stack trace, no
        // event is sent.
        try {
            val json = JSONObject()
            var i = 0
            val lastIndex = pairs.size - 1
            while (i <= lastIndex) {
                json.put(pairs[i], pairs[i + 1])
                i += 2
            }

            StringCodec.decode("")
            json.toString()

            SensorsDataAPI.sharedInstance().track(event, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends one event with two fixed key/value properties through trackWithProps; ctx is not read.
     */
    @JvmStatic
    fun trackEvent(ctx: NotificationRotator) {
        StringCodec.decode("")
        val name = StringCodec.decode("")
        val firstKey = StringCodec.decode("")
        val firstValue = StringCodec.decode("")
        val secondKey = StringCodec.decode("")
        val secondValue = StringCodec.decode("")
        trackWithProps(name, firstKey, firstValue, secondKey, secondValue)
    }
}
