// Stand-in for the file-manager library ZFileManager (com.zp.z_file), which is not served: the dialog that
// plays an audio file, with a play/pause button, a seek bar and the time played.
package com.zp.z_file.ui.dialog;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.DialogFragment;

import com.zp.z_file.R;

import unnamed.AudioPlayCompletionListener;
import unnamed.PlayerErrorListener;

public class ZFileAudioPlayDialog extends DialogFragment {
    public static final int UNIT = -1;
    public static final int PLAY = 0;
    public static final int PAUSE = 1;

    public MediaPlayer mediaPlayer;
    public int playerState = UNIT;

    public static ZFileAudioPlayDialog getInstance(String filePath) {
        ZFileAudioPlayDialog dialog = new ZFileAudioPlayDialog();
        Bundle args = new Bundle();
        args.putString("filePath", filePath);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_zfile_audio_play, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        _$_findCachedViewById(R.id.dialog_zfile_audio_play).setOnClickListener(v -> playOrPause());
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(requireArguments().getString("filePath"));
            mediaPlayer.setOnCompletionListener(new AudioPlayCompletionListener(this));
            mediaPlayer.setOnErrorListener(PlayerErrorListener.INSTANCE);
            mediaPlayer.prepare();
            playOrPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playOrPause() {
        if (mediaPlayer == null) {
            return;
        }
        ImageView button = (ImageView) _$_findCachedViewById(R.id.dialog_zfile_audio_play);
        Chronometer time = (Chronometer) _$_findCachedViewById(R.id.dialog_zfile_audio_nowTime);
        if (playerState == PLAY) {
            mediaPlayer.pause();
            time.stop();
            playerState = PAUSE;
            button.setImageResource(R.drawable.zfile_play);
        } else {
            mediaPlayer.start();
            time.setBase(SystemClock.elapsedRealtime() - mediaPlayer.getCurrentPosition());
            time.start();
            playerState = PLAY;
            button.setImageResource(R.drawable.zfile_pause);
            // Only the bar's maximum is set here: nothing moves its progress during playback and
            // dragging it does not seek, whereas the library's dialog keeps the bar in step with
            // playback and seeks when it is dragged.
            AppCompatSeekBar bar = (AppCompatSeekBar) _$_findCachedViewById(R.id.dialog_zfile_audio_bar);
            bar.setEnabled(true);
            bar.setMax(mediaPlayer.getDuration());
        }
    }

    @Override
    public void onDestroyView() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroyView();
    }

    public View _$_findCachedViewById(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }
}
