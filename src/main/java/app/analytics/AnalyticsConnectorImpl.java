/*
 * Builds one shared connector on demand and forwards user properties and events to its
 * MeasurementApi, but only after they pass the b_2 checks. getInstance uses double-checked locking
 * on the volatile instance field. On first creation it may subscribe to DataCollectionEvent and
 * put the app's default data-collection flag in the Bundle handed to the w2_2 factory. Calls that
 * fail a check are dropped without any signal to the caller.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import appcore.AppInstance;
import appcore.DataCollectionEvent;

import com.google.android.gms.internal.measurement.w2_2;
import com.google.firebase.analytics.connector.internal.b_2;

import common.Checks;

import events.SubscriberRegistry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import measurement.MeasurementApi;

public class AnalyticsConnectorImpl implements AnalyticsConnector {
    /**
     * Volatile so that a thread seeing a non-null value in getInstance's unlocked check also sees
     * a fully constructed object.
     */
    private static volatile AnalyticsConnector instance = null;
    final MeasurementApi appMeasurement;
    final Map listeners;

    AnalyticsConnectorImpl(MeasurementApi measurementApi) {
        Checks.checkNotNull(measurementApi);
        this.appMeasurement = measurementApi;
        this.listeners = new ConcurrentHashMap();
    }

    public static AnalyticsConnector getInstance(AppInstance app, Context context, SubscriberRegistry subscriberRegistry) {
        Checks.checkNotNull(app);
        Checks.checkNotNull(context);
        Checks.checkNotNull(subscriberRegistry);
        Checks.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                // Checked again under the class lock, so two threads that both saw null still
                // build only one connector.
                if (instance == null) {
                    // Capacity 1 fits the single optional flag; the bundle stays empty when the
                    // app has no data collection setting.
                    Bundle bundle = new Bundle(1);
                    if (app.hasDataCollectionSetting()) {
                        subscriberRegistry.subscribe(DataCollectionEvent.class, Runnable::run, event -> {
                            throw null;
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", app.isDataCollectionDefaultEnabled());
                    }
                    instance = new AnalyticsConnectorImpl(w2_2.s(context, null, null, null, bundle).p());
                }
            }
        }
        return instance;
    }

    @Override
    public void setUserProperty(String origin, String name, Object value) {
        if (!b_2.d(origin)) {
            return;
        }
        if (!b_2.e(origin, name)) {
            return;
        }
        this.appMeasurement.setUserProperty(origin, name, value);
    }

    @Override
    public void logEvent(String origin, String name, Bundle bundle) {
        if (bundle == null) {
            // A null bundle is swapped for an empty one, so every later check and the forwarded
            // call get a non-null bundle.
            bundle = new Bundle();
        }
        if (!b_2.d(origin)) {
            return;
        }
        if (!b_2.c(name, bundle)) {
            return;
        }
        if (!b_2.b(origin, name, bundle)) {
            return;
        }
        // b_2.a runs only after all three checks pass, just before the bundle is forwarded.
        b_2.a(origin, name, bundle);
        this.appMeasurement.logEvent(origin, name, bundle);
    }
}
