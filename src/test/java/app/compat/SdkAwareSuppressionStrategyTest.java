/*
 * Robolectric tests showing that SdkAwareSuppressionStrategy.addSuppressed attaches its second
 * argument to the first argument's suppressed list. They also show that null in either position
 * throws NullPointerException with a message ending in that parameter's name, cause or exception.
 */
package app.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkAwareSuppressionStrategyTest {
    private final SdkAwareSuppressionStrategy strategy = new SdkAwareSuppressionStrategy();

    @Test
    public void addsTheExceptionToTheCause() {
        Throwable cause = new IllegalStateException("cause");
        Throwable exception = new RuntimeException("exception");
        strategy.addSuppressed(cause, exception);
        assertArrayEquals(new Throwable[] {exception}, cause.getSuppressed());
    }

    @Test
    public void aNullArgumentThrowsNamingIt() {
        Throwable some = new RuntimeException();
        // Only the end of the message is checked, so any leading text is accepted.
        assertTrue(assertThrows(NullPointerException.class, () -> strategy.addSuppressed(null, some)).getMessage().endsWith("cause"));
        assertTrue(assertThrows(NullPointerException.class, () -> strategy.addSuppressed(some, null)).getMessage().endsWith("exception"));
    }
}
