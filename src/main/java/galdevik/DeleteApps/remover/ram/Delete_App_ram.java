/*
 * Animates a counter on a Delete_App_junk_cleaner view by reposting itself with postDelayed,
 * showing one intermediate value per tick and ending on the exact target.
 */
package galdevik.DeleteApps.remover.ram;

// Steps the shown value from startValue toward targetValue, reposting itself every interval until it gets there.
class Delete_App_ram implements Runnable {
    final Delete_App_junk_cleaner view;
    final float startValue;
    final float targetValue;
    final long interval;
    final float increment;

    float newValue;
    float currentValue;

    Delete_App_ram(Delete_App_junk_cleaner ramCleanerView, float startValue, float targetValue, long interval, float increment) {
        view = ramCleanerView;
        this.startValue = startValue;
        this.targetValue = targetValue;
        this.interval = interval;
        this.increment = increment;

        newValue = startValue;
        // Starting one step behind makes the first shouldAnimate check pass, so startValue itself
        // is shown on the first tick.
        currentValue = startValue - increment;
    }

    @Override
    public void run() {
        final float t;
        if (shouldAnimate()) {
            if (increment > 0) {
                t = (newValue <= targetValue) ? newValue : targetValue;
            } else if (increment < 0) {
                t = (newValue >= targetValue) ? newValue : targetValue;
            } else {
                return;
            }
            view.setCurrentTextValue(t);
            currentValue = newValue;
            newValue += increment;
            // Removing pending copies before reposting keeps only one queued callback for this
            // runnable.
            view.removeCallbacks(this);
            view.postDelayed(this, interval);
        } else {
            // For example, start 0, target 10, increment 3 shows 0, 3, 6, 9; then newValue 12
            // fails the check and exactly 10 is shown.
            view.setCurrentTextValue(targetValue);
        }
    }

    /**
     * A zero increment returns false, so run shows the target at once.
     */
    private boolean shouldAnimate() {
        if (increment > 0) {
            return newValue >= currentValue && newValue < targetValue;
        } else if (increment < 0) {
            return newValue < currentValue && newValue > targetValue;
        } else {
            return false;
        }
    }
}
