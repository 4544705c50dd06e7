/*
 * Calls e(enabled) on the listener's torchController, which is read when the task runs rather than
 * when it was created.
 */
package app.scanner;

public final class TorchToggleTask implements Runnable {
    public final LightSensorListener listener;
    public final boolean enabled;

    public TorchToggleTask(LightSensorListener listener, boolean enabled) {
        this.listener = listener;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        this.listener.torchController.e(this.enabled);
    }

}
