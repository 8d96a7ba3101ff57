package unnamed;

/**
 * Whether the SDK may use location where the app declares the permission; on unless turned off.
 */
public class LocationSwitch {

    /**
     * Volatile so a change made on one thread is seen on others.
     */
    private static volatile boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
