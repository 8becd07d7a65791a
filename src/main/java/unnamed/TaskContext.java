package unnamed;

/** What a dispatcher gives the scheduler with each task; the scheduler calls runNextTask after the task. */
public interface TaskContext {
    int getDispatcherId();

    void runNextTask();
}
