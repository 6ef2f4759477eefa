// Stand-in for AppLovin's com.applovin.impl.f0_2: a sensor helper whose deferred calls do nothing here.
package com.applovin.impl;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import com.applovin.impl.sdk.o_2;

public class f0_2 {
    public static void a(f0_2 owner, SensorEventListener listener, Sensor sensor, int index, o_2 sdk) {
    }
}
