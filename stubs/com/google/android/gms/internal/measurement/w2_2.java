// Stand-in for the Google measurement SDK's internal holder of the measurement API.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

import measurement.MeasurementApi;

public class w2_2 {
    private final MeasurementApi api = new MeasurementApi();

    /** The holder for this context; the three strings and the bundle are its start settings. */
    public static w2_2 s(Context context, String a, String b, String c, Bundle bundle) {
        return new w2_2();
    }

    /** The measurement API. */
    public MeasurementApi p() {
        return api;
    }
}
