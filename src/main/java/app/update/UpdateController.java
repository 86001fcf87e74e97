/*
 * Lifecycle and result hooks that UpdateFlowController forwards to whichever update controller it
 * holds; DefaultImpls gives no-op bodies for start, pause and resume that implementers delegate
 * to.
 */
package app.update;

import com.google.android.gms.tasks.OnSuccessListener;

public interface UpdateController {
    OnSuccessListener getUpdateListener();

    void onActivityResult(int requestCode, int resultCode);

    void onStart();

    void onPause();

    void onResume();

    abstract class DefaultImpls {
        public static void onStart(UpdateController controller) {}

        public static void onPause(UpdateController controller) {}

        public static void onResume(UpdateController controller) {}
    }
}
