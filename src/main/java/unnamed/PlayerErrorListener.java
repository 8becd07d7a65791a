package unnamed;

import android.media.MediaPlayer;

/**
 * Shared, stateless MediaPlayer error listener.
 */
public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
   public static final PlayerErrorListener INSTANCE = new PlayerErrorListener();

   @Override
    public final boolean onError(final MediaPlayer player, final int what, final int extra) {
      // Returning false marks the error as unhandled, so MediaPlayer goes on to call its
      // OnCompletionListener.
      return false;
   }
}
