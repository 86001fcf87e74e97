/*
 * Picks and drives an update controller for one activity. requestUpdateInfo asks the manager for
 * update info. When an update is available, createController chooses immediate or flexible by how
 * many days stale the installed version is and hands that controller the first info. The
 * activity's lifecycle and result callbacks are then forwarded to the chosen controller, and each
 * resume also feeds it fresh info. Until a controller exists, or when none is chosen, every
 * forward does nothing.
 */
package app.update;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.update.fake.FakeAppUpdateManager;

public final class UpdateFlowController {
    private static final String TAG = UpdateFlowController.class.getSimpleName();

    private final Activity activity;
    private final UpdateHandler updateHandler;
    private final AppUpdateManager appUpdateManager;

    /**
     * Null until the first available-update info arrives. It is reassigned, possibly to null, each
     * time the requestUpdateInfo listener sees an available update.
     */
    private UpdateController updateController;
    private final OnSuccessListener updateInfoListener;

    /**
     * debugMode uses the fake manager, preset to version 200, so the first info reports an available
     * update.
     */
    public UpdateFlowController(Activity activity, UpdateHandler updateHandler, boolean debugMode) {
        this.activity = activity;
        this.updateHandler = updateHandler;

        AppUpdateManager manager;
        if (debugMode) {
            FakeAppUpdateManager fakeManager = new FakeAppUpdateManager(activity);
            manager = fakeManager;
            fakeManager.setAvailableVersionCode(200);
        } else {
            manager = AppUpdateManagerFactory.create(activity);
        }
        this.appUpdateManager = manager;

        // Built once, so every requestUpdateInfo call attaches the same listener instance.
        this.updateInfoListener = (appUpdateInfo) -> {
            UpdateFlowController.handleAppUpdateInfo(UpdateFlowController.this, (AppUpdateInfo) appUpdateInfo);
        };
    }

    private static void handleAppUpdateInfo(UpdateFlowController controller, AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            controller.updateController = controller.createController(appUpdateInfo);
        } else {
            Log.i(TAG, "Update not available!");
        }
    }

    private final UpdateController createImmediateController(AppUpdateInfo appUpdateInfo) {
        ImmediateUpdateController controller = new ImmediateUpdateController(activity, appUpdateManager);
        // Feeding the info at once starts the immediate flow when that type is allowed.
        controller.getUpdateCallback().onSuccess(appUpdateInfo);
        return controller;
    }

    private final UpdateController createFlexibleController(AppUpdateInfo appUpdateInfo) {
        // updateHandler is only passed on to the flexible controller; the immediate one never
        // receives it.
        FlexibleUpdateController controller = new FlexibleUpdateController(activity, updateHandler, appUpdateManager);
        controller.getFlexibleUpdateListener().onSuccess(appUpdateInfo);
        return controller;
    }

    private final UpdateController createController(AppUpdateInfo appUpdateInfo) {
        // Staleness picks the flow: null or 14 or more days gives immediate, 7 to 13 gives
        // flexible, and under 7 gives no controller. For example, 10 days makes a flexible
        // controller and 3 days returns null. The fake manager never sets a staleness, so debug
        // mode always goes immediate.
        Integer stalenessDays = appUpdateInfo.clientVersionStalenessDays();

        if (stalenessDays == null) {
            return createImmediateController(appUpdateInfo);
        } else if (stalenessDays >= 14) {
            return createImmediateController(appUpdateInfo);
        } else {
            return stalenessDays >= 7
                    ? createFlexibleController(appUpdateInfo)
                    : null;
        }
    }

    private final void addUpdateListener() {
        UpdateController controller = updateController;
        if (controller != null) {
            // A new info request on each resume, answered to the controller's own listener instead
            // of updateInfoListener, so no new controller is chosen here.
            Task task = appUpdateManager.getAppUpdateInfo();
            task.addOnSuccessListener(controller.getUpdateListener());
        }
    }

    public final void requestUpdateInfo() {
        Task task = appUpdateManager.getAppUpdateInfo();
        task.addOnSuccessListener(updateInfoListener);
    }

    public final void onStart() {
        UpdateController controller = updateController;
        if (controller != null) {
            controller.onStart();
        }
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        UpdateController controller = updateController;
        if (controller != null) {
            // The Intent is dropped; controllers see only the request and result codes.
            controller.onActivityResult(requestCode, resultCode);
        }
    }

    public final void onPause() {
        UpdateController controller = updateController;
        if (controller != null) {
            controller.onPause();
        }
    }

    public final void onResume() {
        UpdateController controller = updateController;
        if (controller != null) {
            controller.onResume();
            addUpdateListener();
        }
    }
}
