/*
 * Callback run when a task is cancelled; it takes no arguments.
 */
package tasks;

public interface CancelListener {
    void onCancel();
}
