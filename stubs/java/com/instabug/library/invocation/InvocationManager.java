// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the invocation set-up.
package com.instabug.library.invocation;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.instabug.library.Instabug;
import com.instabug.library.core.plugin.PluginPromptOption;

import java.util.ArrayList;

/**
 * Holds the prompt options of the invocation dialog, and listens for the invocation events:
 * a shake (more than 2.7 g, at most once a second) calls Instabug.invoke().
 */
public class InvocationManager {
    private static InvocationManager instance;
    private final ArrayList<PluginPromptOption> promptOptions = new ArrayList<>();
    private SensorEventListener shakeListener;

    public static synchronized InvocationManager getInstance() {
        if (instance == null) {
            instance = new InvocationManager();
        }
        return instance;
    }

    public synchronized ArrayList<PluginPromptOption> getAvailablePromptOptions() {
        return new ArrayList<>(promptOptions);
    }

    public synchronized void addPromptOption(PluginPromptOption option) {
        if (!promptOptions.contains(option)) {
            promptOptions.add(option);
        }
    }

    public void setInvocationEvents(Context context, InstabugInvocationEvent... events) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        if (shakeListener != null) {
            sensorManager.unregisterListener(shakeListener);
            shakeListener = null;
        }
        // Only SHAKE is handled here, because this stub's event enum holds nothing else; the
        // Instabug SDK also offers opening by a floating button, a screenshot or a two-finger
        // swipe.
        for (InstabugInvocationEvent event : events) {
            if (event == InstabugInvocationEvent.SHAKE) {
                shakeListener = new SensorEventListener() {
                    private long lastShake;

                    @Override
                    public void onSensorChanged(SensorEvent sensorEvent) {
                        float x = sensorEvent.values[0] / SensorManager.GRAVITY_EARTH;
                        float y = sensorEvent.values[1] / SensorManager.GRAVITY_EARTH;
                        float z = sensorEvent.values[2] / SensorManager.GRAVITY_EARTH;
                        long now = System.currentTimeMillis();
                        // The shake limit is fixed at 2.7 g in this stub, while the Instabug SDK
                        // lets the app change its shaking threshold.
                        if (Math.sqrt(x * x + y * y + z * z) > 2.7 && now - lastShake > 1000) {
                            lastShake = now;
                            Instabug.invoke();
                        }
                    }

                    @Override
                    public void onAccuracyChanged(Sensor sensor, int accuracy) {
                    }
                };
                sensorManager.registerListener(shakeListener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
            }
        }
    }
}
