package unnamed;

/** Told when the start page's startup view has finished. */
public interface StartupFinishCallback {
    void onStartupFinish();
}
