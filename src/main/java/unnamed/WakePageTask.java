/*
 * A delayed Runnable that ends the given service.
 */
package unnamed;

import android.app.Service;

/** Runs 3 s after WidgetWakePageService started: the pin request is made, so the service ends. */
public class WakePageTask implements Runnable {
    private final Service service;

    public WakePageTask(Service service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Passing true also removes the foreground notification, so nothing stays on screen once
        // stopSelf ends the service.
        service.stopForeground(true);
        service.stopSelf();
    }
}
