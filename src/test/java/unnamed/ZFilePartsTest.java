/*
 * Runs parts of the file browser under Robolectric on files created in the emulated external
 * storage. It lists a folder on a background task, opens a Word file through a content URI, and
 * checks how the audio dialog reacts to a player error. Results posted to the main looper are run
 * by idling the shadow looper, and started activities and toasts are read from Robolectric
 * shadows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zp.z_file.R;
import com.zp.z_file.content.ZFileBean;
import com.zp.z_file.ui.dialog.ZFileAudioPlayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ZFilePartsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void fileListTaskListsAFolder() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Docs");
        new File(dir, "sub").mkdirs();
        new File(dir, "b.txt").createNewFile();
        new File(dir, "A.doc").createNewFile();
        // The expected list leaves the hidden file out and puts the two files before the folder.
        new File(dir, ".hidden").createNewFile();
        AtomicReference<List<ZFileBean>> got = new AtomicReference<>();
        FileListCallback callback = new FileListCallback(list -> { got.set(list); return Unit.INSTANCE; });
        // The task reports through a callback. The loop waits up to 200 × 20 ms, about 4 seconds,
        // and idles the main looper each time so that a result posted there gets delivered.
        new ZFileListTask(app, list -> { callback.onResult(list); return Unit.INSTANCE; }).start(dir.getPath());
        for (int i = 0; i < 200 && got.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> names = new ArrayList<>();
        for (ZFileBean bean : got.get()) {
            // Folders get a trailing slash so the expected text shows which entries are
            // directories.
            names.add(bean.getFileName() + (bean.isFile() ? "" : "/"));
        }
        assertEquals("[A.doc, b.txt, sub/]", names.toString());
    }

    @Test
    public void wordFileOpensInAViewer() throws Exception {
        File doc = new File(Environment.getExternalStorageDirectory(), "report.doc");
        doc.createNewFile();
        new WordFileHandler().openFile(doc.getPath(), new View(app));
        // The file lies under the external storage root, so the viewer intent carries a content
        // URI from the app's zfileprovider authority under the external path, plus the Word MIME
        // type.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/msword", intent.getType());
        assertEquals("content://" + app.getPackageName() + ".zfileprovider/external/report.doc", intent.getDataString());

        // no provider path covers it: a toast
        new WordFileHandler().openFile("/proc/none.doc", new View(app));
        // A path outside the provider's roots starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("文件类型可能不匹配或找不到打开该文件类型的程序，打开失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void audioErrorEndsPlaybackAndResetsTheDialog() throws Exception {
        File song = new File(Environment.getExternalStorageDirectory(), "song.mp3");
        song.createNewFile();
        // Robolectric's media player plays only sources registered with media info; this one lasts
        // 60,000 ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ZFileAudioPlayDialog dialog = ZFileAudioPlayDialog.getInstance(song.getPath());
        dialog.show(activity.getSupportFragmentManager(), "audio");
        // Idling lets the dialog's view setup and the start of playback finish, so the state is
        // PLAY.
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer player = dialog.mediaPlayer;
        assertEquals(ZFileAudioPlayDialog.PLAY, dialog.playerState);

        // A player error releases the player and drops the reference, returns the state to UNIT,
        // disables the seek bar and shows the play icon again.
        shadowOf(player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertNull(dialog.mediaPlayer);
        assertEquals(ZFileAudioPlayDialog.UNIT, dialog.playerState);
        assertFalse(dialog._$_findCachedViewById(R.id.dialog_zfile_audio_bar).isEnabled());
        assertEquals(R.drawable.zfile_play, shadowOf(((ImageView) dialog._$_findCachedViewById(R.id.dialog_zfile_audio_play))
                .getDrawable()).getCreatedFromResId());
    }
}
