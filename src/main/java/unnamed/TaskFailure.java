package unnamed;

/**
 * Holds a failure's cause together with the two objects involved in it.
 */
public final class TaskFailure {

    public final Throwable cause;
    public final Object output;
    public final Object input;

    public TaskFailure(EventBus bus, Throwable cause, Object input, Object output) {
        this.cause = cause;
        this.input = input;
        this.output = output;
    }
}
