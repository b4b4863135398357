/*
 * Robolectric tests for the connector that AnalyticsConnectorImpl.getInstance returns. They read
 * what it forwarded from log lines tagged MeasurementApi. The @Before method obtains the connector
 * and then clears the log, so each test compares only lines written during that test. One test
 * shows that a second getInstance call with other flags returns the same object, and that property
 * and event lines come out in call order. The other shows that an empty or null origin or name
 * drops the call, while a null bundle is logged as an empty one.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import appcore.AppInstance;

import events.SubscriberRegistry;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsConnectorImplTest {
    private AnalyticsConnector connector;

    /** What reached the measurement API. */
    private static List<String> measured() {
        return ShadowLog.getLogsForTag("MeasurementApi").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Before
    public void connect() {
        connector = AnalyticsConnectorImpl.getInstance(new AppInstance(true, true), RuntimeEnvironment.getApplication(), new SubscriberRegistry());
        ShadowLog.clear();
    }

    @Test
    public void oneConnectorPassesPropertiesAndEventsOn() {
        // New flags and a new registry still give the same object, so a later call's arguments do
        // not replace the first instance.
        assertSame(connector, AnalyticsConnectorImpl.getInstance(new AppInstance(false, false), RuntimeEnvironment.getApplication(), new SubscriberRegistry()));
        Bundle params = new Bundle();
        params.putString("squadra", "Roma");
        connector.setUserProperty("app", "favourite", "Serie A");
        connector.logEvent("app", "open_page", params);
        // The event line ends with the bundle's toString(), which is why the expected text is
        // built from params instead of being written out.
        assertEquals(List.of("user property app favourite=Serie A", "event app open_page " + params), measured());
    }

    @Test
    public void failedChecksDropAndANullBundleBecomesEmpty() {
        connector.setUserProperty("", "favourite", "Serie A");
        connector.setUserProperty("app", null, "Serie A");
        connector.logEvent(null, "open_page", new Bundle());
        connector.logEvent("app", "", new Bundle());
        assertEquals(List.of(), measured());

        connector.logEvent("app", "open_page", null);
        assertEquals(List.of("event app open_page " + new Bundle()), measured());
    }
}
