/*
 * Declares an empty public class with no fields or methods of its own.
 */
package ResourceIds.app.core.ad;

public class AdFinishEvent {
}
