package unnamed;

/** Posted on the {@link EventBus} when a clean has finished. */
public class CleanFinishedEvent {
}
