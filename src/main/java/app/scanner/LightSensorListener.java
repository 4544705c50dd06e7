/*
 * Reacts to ambient light readings by posting a TorchToggleTask to handler: true at or below 45
 * lux, false at or above 450, and nothing in between or while torchController is null.
 */
package app.scanner;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

import V7.e_2;

public final class LightSensorListener implements SensorEventListener {

    public Handler handler;
    public e_2 torchController;

    @Override
    public void onSensorChanged(SensorEvent event) {
        float ambientLightLux = event.values[0];
        // For example, 40 posts true, 200 posts nothing and 500 posts false; handler must be
        // non-null whenever torchController is.
        if (ambientLightLux <= 45F) {
            // dark now

            if (torchController != null)
                handler.post(new TorchToggleTask(this, true));

        } else if (ambientLightLux >= 450F) {
            // bright now

            if (torchController != null)
                handler.post(new TorchToggleTask(this, false));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
