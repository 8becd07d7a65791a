package unnamed;

import android.media.MediaPlayer;

import com.zp.z_file.ui.ZFileVideoPlayer;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
   public static final PlayerErrorListener INSTANCE = new PlayerErrorListener();

   @Override
    public final boolean onError(final MediaPlayer dialog, final int what, final int extra) {
      // Touches ZFileVideoPlayer's static field; the value is not used
      int playerValue = ZFileVideoPlayer.o00oOoOO;
      // Returning false tells MediaPlayer the error was not handled, so its completion listener
      // runs.
      return false;
   }
}
