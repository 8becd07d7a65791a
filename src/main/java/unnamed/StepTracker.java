package unnamed;

/** Reports a step of the new-user flow and whether it succeeded. */
public final class StepTracker {
    private StepTracker() {
    }

    public static void track(String step, boolean success) {
        EventReporter.report("guide_step", "step_name", step, "step_result", success ? "成功" : "失败");
    }
}
