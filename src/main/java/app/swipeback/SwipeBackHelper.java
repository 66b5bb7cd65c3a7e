package app.swipeback;

/**
 * Drives the swipe-back gesture of a SwipeBackHost's container.
 */
public interface SwipeBackHelper {
}
