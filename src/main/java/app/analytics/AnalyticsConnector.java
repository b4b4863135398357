package app.analytics;

import android.os.Bundle;

/**
 * Passes user properties and events on to the measurement API.
 */
public interface AnalyticsConnector {
    /**
     * Calls with an empty or null origin or name are dropped by AnalyticsConnectorImpl without
     * logging.
     */
    void setUserProperty(String origin, String name, Object value);

    /**
     * AnalyticsConnectorImpl passes a null bundle on as an empty Bundle.
     */
    void logEvent(String origin, String name, Bundle bundle);
}
