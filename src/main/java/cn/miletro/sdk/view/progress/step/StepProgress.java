package cn.miletro.sdk.view.progress.step;

/**
 * Progress through a fixed number of steps; the current step stays within 0..total.
 */
public class StepProgress {
    private final int total;
    private int step;

    public StepProgress(int total) {
        this.total = total;
    }

    public void setStep(int step) {
        // Clamped to 0..total: setStep(-3) gives 0, and setStep(total + 2) gives total.
        this.step = Math.max(0, Math.min(total, step));
    }

    public int getStep() {
        return step;
    }

    public int getTotal() {
        return total;
    }
}
