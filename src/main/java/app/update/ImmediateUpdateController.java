/*
 * Runs the Play Core immediate update flow for one activity and finishes that activity if the user
 * cancels it. UpdateFlowController passes the first available-update info to the getUpdateCallback
 * listener, which starts the flow when an immediate update is allowed. On each resume it passes
 * fresh info to the getUpdateListener listener, which restarts the flow while an update is
 * reported in progress. Both listeners go through startImmediateUpdate. With the fake manager, the
 * fake is then stepped through download and install straight after the launch.
 */
package app.update;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.update.fake.FakeAppUpdateManager;

/**
 * Runs the immediate update flow and closes the activity if the user cancels it.
 */
public final class ImmediateUpdateController implements UpdateController {
    private static final String TAG = ImmediateUpdateController.class.getSimpleName();

    private final Activity activity;
    private final AppUpdateManager appUpdateManager;

    /**
     * Each listener is built on first use through its Function0 invoke, and the same instance is
     * returned afterwards; Kotlin's default lazy is synchronized, so concurrent first calls still
     * build only one.
     */
    private final Lazy inProgressUpdateListener$delegate = kotlin.LazyKt.lazy(new InProgressUpdateListener());
    private final Lazy immediateUpdateListener$delegate = kotlin.LazyKt.lazy(new ImmediateUpdateListener());

    public ImmediateUpdateController(Activity activity, AppUpdateManager appUpdateManager) {
        this.activity = activity;
        this.appUpdateManager = appUpdateManager;
    }

    public static final String getTag() {
        return TAG;
    }

    private final OnSuccessListener getImmediateUpdateListener() {
        return (OnSuccessListener) immediateUpdateListener$delegate.getValue();
    }

    private final OnSuccessListener getInProgressUpdateListener() {
        return (OnSuccessListener) inProgressUpdateListener$delegate.getValue();
    }

    private final void startUpdateFlowImmediate(AppUpdateInfo appUpdateInfo) throws IntentSender.SendIntentException {
        // onActivityResult checks this same request code, 102, so the two must change together.
        // The boolean returned by the manager is not used here.
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 102);

        // If `appUpdateManager` is the fake version, the update finishes immediately
        if (appUpdateManager instanceof FakeAppUpdateManager) {
            FakeAppUpdateManager m = (FakeAppUpdateManager) appUpdateManager;

            // The three steps must run in this order. Each acts only on the status the previous
            // one set, and they run only if tryAcceptUpdate accepted an immediate update.
            if (m.isImmediateUpdateAllowed()) {
                m.startDownload();
                m.startDownloading();
                m.completeDownload();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode) {
        // Cancelling the immediate flow finishes the host activity.
        if (requestCode == 102 && resultCode == Activity.RESULT_CANCELED) {
            // Any other request code, or a result such as RESULT_OK, falls through and leaves the
            // activity running.
            Log.e(TAG, "Immediate update cancelled!");
            activity.finish();
        }
    }

    @Override
    public OnSuccessListener getUpdateListener() {
        // UpdateFlowController attaches this to a fresh getAppUpdateInfo task on every resume, so
        // an update still in progress is relaunched when the user comes back.
        return getInProgressUpdateListener();
    }

    @Override
    public void onStart() {
        // Start, pause and resume need no work for the immediate flow, so all three use the
        // interface's no-op defaults.
        UpdateController.DefaultImpls.onStart(this);
    }

    public OnSuccessListener getUpdateCallback() {
        // UpdateFlowController calls this once, right after construction, with the info that
        // showed an update available.
        return getImmediateUpdateListener();
    }

    public void startImmediateUpdate(AppUpdateInfo appUpdateInfo) {
        // A SendIntentException is logged and swallowed. The activity stays open, and nothing
        // retries until the next info reaches a listener.
        try {
            startUpdateFlowImmediate(appUpdateInfo);
        } catch (IntentSender.SendIntentException e) {
            Log.e(TAG, "Failed immediate update", e);
        }
    }

    @Override
    public void onPause() {
        UpdateController.DefaultImpls.onPause(this);
    }

    @Override
    public void onResume() {
        UpdateController.DefaultImpls.onResume(this);
    }

    /**
     * Builds the resume-time listener; the returned lambda captures the enclosing controller so it
     * can call startImmediateUpdate.
     */
    private final class InProgressUpdateListener extends Lambda implements Function0 {
        InProgressUpdateListener() {
            super(0);
        }

        private static void handleInProgressUpdate(ImmediateUpdateController controller, AppUpdateInfo appUpdateInfo) {
            // Only the developer-triggered in-progress state restarts the flow. UPDATE_AVAILABLE
            // and every other state are ignored here, because starting a new update is left to the
            // other listener.
            if (appUpdateInfo.updateAvailability()
                    == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                controller.startImmediateUpdate(appUpdateInfo);
            }
        }

        @Override
        public final OnSuccessListener invoke() {
            return (appUpdateInfo) -> {
                ImmediateUpdateController.InProgressUpdateListener.handleInProgressUpdate(ImmediateUpdateController.this, (AppUpdateInfo) appUpdateInfo);
            };
        }
    }

    /**
     * Builds the first-info listener that getUpdateCallback returns.
     */
    private final class ImmediateUpdateListener extends Lambda implements Function0 {
        ImmediateUpdateListener() {
            super(0);
        }

        /**
         * Starts only when an immediate update is allowed. Any other flow state does nothing.
         */
        private static void handleAvailableUpdate(ImmediateUpdateController controller, AppUpdateInfo appUpdateInfo) {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    Log.i(TAG, "Starting immediate update");
                    controller.startImmediateUpdate(appUpdateInfo);
                } else {
                    Log.i(TAG, "Immediate update not allowed");
                }
            }
        }

        @Override
        public final OnSuccessListener invoke() {
            return (appUpdateInfo) -> {
                ImmediateUpdateController.ImmediateUpdateListener.handleAvailableUpdate(ImmediateUpdateController.this, (AppUpdateInfo) appUpdateInfo);
            };
        }
    }
}
