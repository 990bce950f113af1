package net.galredor.mobileprotection.callbacks;

/**
 * A functional interface representing a callback to start an activity.
 * <p>
 * Implement this interface to provide the logic for launching an activity.
 */
public interface StartActivityCallback {
    /**
     * Takes no arguments, so the implementer decides which activity to start and how.
     */
    void start();
}
