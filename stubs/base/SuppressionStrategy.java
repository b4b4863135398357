// Stand-in for the Kotlin runtime's base platform strategy for suppressed exceptions. Used only
// where the platform has no Throwable.addSuppressed, so there is no list to add to.
package base;

public class SuppressionStrategy {
    public void addSuppressed(Throwable cause, Throwable exception) {
    }
}
