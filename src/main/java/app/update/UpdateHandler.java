/*
 * A single notification hook, onUpdateFinished, that UpdateFlowController passes to the flexible
 * update controller.
 */
package app.update;

public interface UpdateHandler {
    void onUpdateFinished();
}
