/*
 * Resets the audio play dialog once its media player reaches the end of playback. The play button
 * gets the play icon back, and the player is released and dropped. The dialog's state returns to
 * UNIT, and the seek bar and elapsed-time chronometer are disabled and rewound.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.zp.z_file.R;
import com.zp.z_file.ui.dialog.ZFileAudioPlayDialog;

public final class AudioPlayCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ZFileAudioPlayDialog dialog;

    public AudioPlayCompletionListener(ZFileAudioPlayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        ((ImageView) dialog._$_findCachedViewById(R.id.dialog_zfile_audio_play)).setImageResource(R.drawable.zfile_play);
        // The player is read from the dialog rather than taken from the callback argument, so the
        // dialog's own reference is what gets released.
        MediaPlayer mediaPlayer = dialog.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // A released MediaPlayer cannot be used again, so the reference is cleared to keep later
        // code from touching it.
        dialog.mediaPlayer = null;
        dialog.playerState = ZFileAudioPlayDialog.UNIT;
        dialog._$_findCachedViewById(R.id.dialog_zfile_audio_bar).setEnabled(false);
        ((AppCompatSeekBar) dialog._$_findCachedViewById(R.id.dialog_zfile_audio_bar)).setProgress(0);
        ((Chronometer) dialog._$_findCachedViewById(R.id.dialog_zfile_audio_nowTime)).setBase(SystemClock.elapsedRealtime());
        ((Chronometer) dialog._$_findCachedViewById(R.id.dialog_zfile_audio_nowTime)).start();
        ((Chronometer) dialog._$_findCachedViewById(R.id.dialog_zfile_audio_nowTime)).stop();
    }
}
