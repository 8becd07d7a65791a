/*
 * A Runnable holding one log event; run joins a decoded prefix with the event's string form.
 */
package unnamed;

import android.os.Build;

public final class BrandLogTask implements Runnable {
   public final LogEvents.Event logEvent;

   @Override
   public final void run() {
      String message = LogUtil.decode("") + logEvent;
      if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
         System.out.println("code to eat roast chicken");
      }
   }

   public BrandLogTask(LogEvents.Event logEvent) {
      this.logEvent = logEvent;
   }
}
