/*
 * Simulates the update service in memory, so the update flows can run without contacting Play.
 * setAvailableVersionCode marks an update as available. getAppUpdateInfo builds an AppUpdateInfo
 * from the current fields and derives the availability from the install status. Every
 * startUpdateFlow variant funnels into tryAcceptUpdate, which records whether a flexible or an
 * immediate update was accepted. The caller then walks the install status with startDownload,
 * startDownloading, completeDownload, completeUpdate and reset; each step after startDownload acts
 * only from particular statuses. Registered listeners hear about changes only when the accepted
 * type is flexible.
 */
package app.update.fake;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallErrorCode;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.List;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

public class FakeAppUpdateManager implements AppUpdateManager {
    private final Context context;
    /**
     * A copy-on-write set: adding the same listener twice keeps one entry, and a listener may
     * unregister during notifyInstallState without disturbing the loop, which walks a snapshot.
     */
    private final Set<InstallStateUpdatedListener> installStateRegistry;

    /**
     * Any value other than NO_ERROR makes getAppUpdateInfo and completeUpdate return failed tasks
     * carrying it.
     */
    private int installErrorCode;
    private Integer clientVersionStalenessDays;
    private int updatePriority;
    private int availableVersionCode;
    /**
     * Drives both getFlowState and which step methods act; it starts at UNKNOWN.
     */
    private int installStatus;

    private long bytesDownloaded;
    private long totalBytesToDownload;
    /**
     * Set by tryAcceptUpdate; startDownload runs only while at least one of these two flags is
     * true.
     */
    private boolean flexibleUpdateAllowed;
    private boolean immediateUpdateAllowed;

    private boolean installRequested;
    private boolean hasAvailableUpdate;
    /**
     * Null until tryAcceptUpdate accepts something. FLEXIBLE makes each step notify listeners, and
     * IMMEDIATE makes completeDownload go straight into completeUpdate. reset sets it back to
     * null.
     */
    private Integer pendingUpdateType;
    /**
     * Update-type slots (FLEXIBLE and IMMEDIATE) that get pending intents in getAppUpdateInfo. Only
     * setAvailableVersionCode fills it.
     */
    private final List pendingIntentSlots = new ArrayList<>();

    public FakeAppUpdateManager(Context context) {
        this.installStateRegistry = new CopyOnWriteArraySet<>();
        this.context = context;
        this.installStatus = InstallStatus.UNKNOWN;
        this.installErrorCode = InstallErrorCode.NO_ERROR;
        // Starting false means every info reports UPDATE_NOT_AVAILABLE until
        // setAvailableVersionCode is called.
        this.hasAvailableUpdate = false;
        this.availableVersionCode = 0;
        this.clientVersionStalenessDays = null;
        this.updatePriority = 0;
        this.bytesDownloaded = 0L;
        this.totalBytesToDownload = 0L;
        this.flexibleUpdateAllowed = false;
        this.immediateUpdateAllowed = false;
        this.installRequested = false;
    }

    /**
     * Flow state is UPDATE_NOT_AVAILABLE with no update, and DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
     * while the install status is anything but UNKNOWN, INSTALLED, FAILED or CANCELED. Otherwise it
     * is UPDATE_AVAILABLE. For example, DOWNLOADING gives DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS.
     */
    private final int getFlowState() {
        if (hasAvailableUpdate) {
            int status = installStatus;
            if (status != InstallStatus.UNKNOWN && status != InstallStatus.INSTALLED
                    && status != InstallStatus.FAILED && status != InstallStatus.CANCELED) {
                return UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;
            }
            return UpdateAvailability.UPDATE_AVAILABLE;
        }
        return UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }

    /**
     * Listeners get a snapshot of the current fields. Callers send it only when the pending type
     * is FLEXIBLE.
     */
    private final void notifyInstallState() {
        InstallState state = InstallState.zza(installStatus, bytesDownloaded,
                        totalBytesToDownload, installErrorCode, context.getPackageName());
        for (InstallStateUpdatedListener listener : installStateRegistry) {
            listener.onStateUpdate(state);
        }
    }

    private final boolean tryAcceptUpdate(AppUpdateInfo info, AppUpdateOptions options) {
        // Rejects only when the options themselves are not allowed and no fallback applies; the
        // fallback accepts default options for a type when the info allows that type. A rejection
        // leaves every flag and the pending type unchanged. An acceptance never clears the other
        // type's flag, so accepting flexible and then immediate leaves both flags true.
        if (!info.isUpdateTypeAllowed(options)
                && (!AppUpdateOptions.defaultOptions(options.appUpdateType()).equals(options) || !info.isUpdateTypeAllowed(options.appUpdateType()))) {
            return false;
        }
        // Anything but an immediate update is handled as a flexible one
        Integer updateType;
        if (options.appUpdateType() == AppUpdateType.IMMEDIATE) {
            immediateUpdateAllowed = true;
            updateType = AppUpdateType.IMMEDIATE;
        } else {
            flexibleUpdateAllowed = true;
            updateType = AppUpdateType.FLEXIBLE;
        }
        pendingUpdateType = updateType;
        return true;
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int updateType,
                                            Activity activity, int requestCode) {
        // The activity and request code are not used: nothing is launched, and acceptance shows
        // only in the returned boolean. The overloads below behave the same way.
        AppUpdateOptions options = AppUpdateOptions.newBuilder(updateType).build();
        return tryAcceptUpdate(appUpdateInfo, options);
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int updateType,
                                            IntentSenderForResultStarter starter, int requestCode) {
        return tryAcceptUpdate(appUpdateInfo, AppUpdateOptions.newBuilder(updateType).build());
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, Activity activity,
                                            AppUpdateOptions options, int requestCode) {
        return tryAcceptUpdate(appUpdateInfo, options);
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, IntentSenderForResultStarter starter,
                                            AppUpdateOptions options, int requestCode) {
        return tryAcceptUpdate(appUpdateInfo, options);
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo,
                                            ActivityResultLauncher<IntentSenderRequest> launcher,
                                            AppUpdateOptions options) {
        return tryAcceptUpdate(appUpdateInfo, options);
    }

    @Override
    public Task<Integer> startUpdateFlow(AppUpdateInfo appUpdateInfo, Activity activity, AppUpdateOptions options) {
        // Returns an already completed task: RESULT_OK when accepted, RESULT_CANCELED when
        // rejected.
        return Tasks.forResult(tryAcceptUpdate(appUpdateInfo, options) ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
    }

    @Override
    public void registerListener(InstallStateUpdatedListener listener) {
        installStateRegistry.add(listener);
    }

    /**
     * A stored error code wins. Only DOWNLOADED succeeds: it moves to INSTALLING and notifies for a
     * flexible update. INSTALLING fails with -8, and every other status with
     * ERROR_DOWNLOAD_NOT_PRESENT.
     */
    @Override
    public Task<Void> completeUpdate() {
        if (installErrorCode != InstallErrorCode.NO_ERROR) {
            return Tasks.forException(new InstallException(installErrorCode));
        }
        int status = installStatus;
        if (status == InstallStatus.DOWNLOADED) {
            // INSTALLING keeps getFlowState at DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS until reset.
            installStatus = InstallStatus.INSTALLING;
            installRequested = true;
            if (Integer.valueOf(AppUpdateType.FLEXIBLE).equals(pendingUpdateType)) {
                notifyInstallState();
            }
            return Tasks.forResult(null);
        }
        if (status == InstallStatus.INSTALLING) {
            return Tasks.forException(new InstallException(-8));
        }
        return Tasks.forException(new InstallException(InstallErrorCode.ERROR_DOWNLOAD_NOT_PRESENT));
    }

    @Override
    public Task getAppUpdateInfo() {
        // A stored error code fails the whole request before any intents are made.
        if (installErrorCode != InstallErrorCode.NO_ERROR) {
            return Tasks.forException(new InstallException(installErrorCode));
        }

        PendingIntent flexibleUpdateIntent = null;
        PendingIntent immediateUpdateIntent = null;
        PendingIntent secondFlexibleIntent = null;
        PendingIntent secondImmediateIntent = null;

        // Intents exist only while an update is available. In the other flow states, all four stay
        // null.
        if (getFlowState() == UpdateAvailability.UPDATE_AVAILABLE) {
            if (pendingIntentSlots.contains(AppUpdateType.FLEXIBLE)) {
                // Each slot in the list yields two intents, filling both arguments of that type in
                // the info built below.
                flexibleUpdateIntent = PendingIntent.getBroadcast(context, 0, new Intent(), getPendingIntentFlags());
                secondFlexibleIntent = PendingIntent.getBroadcast(context, 0, new Intent(), getPendingIntentFlags());
            }
            if (pendingIntentSlots.contains(AppUpdateType.IMMEDIATE)) {
                immediateUpdateIntent = PendingIntent.getBroadcast(context, 0, new Intent(), getPendingIntentFlags());
                secondImmediateIntent = PendingIntent.getBroadcast(context, 0, new Intent(), getPendingIntentFlags());
            }
        }

        // getFlowState is called again here; no field changes in between, so it matches the state
        // tested above. The four intents go in the order immediate, flexible, second immediate,
        // second flexible.
        AppUpdateInfo info = AppUpdateInfo.zzb(
                context.getPackageName(),
                availableVersionCode,
                getFlowState(),
                installStatus,
                clientVersionStalenessDays,
                updatePriority,
                bytesDownloaded,
                totalBytesToDownload,
                0L,
                0L,
                immediateUpdateIntent,
                flexibleUpdateIntent,
                secondImmediateIntent,
                secondFlexibleIntent,
                new HashMap<>()
        );

        return Tasks.forResult(info);
    }

    private static int getPendingIntentFlags() {
        // FLAG_IMMUTABLE exists from API level 23 (M) on; earlier releases get no flags.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
    }

    @Override
    public void unregisterListener(InstallStateUpdatedListener listener) {
        installStateRegistry.remove(listener);
    }

    /**
     * Acts only from PENDING or DOWNLOADING. It moves to DOWNLOADED and zeroes the byte counters.
     */
    public void completeDownload() {
        int status = installStatus;
        if (status != InstallStatus.DOWNLOADING && status != InstallStatus.PENDING) {
            return;
        }

        // The counters are zeroed on completion, so a DOWNLOADED notification carries 0 of 0
        // bytes. Nothing in this class sets them above zero.
        installStatus = InstallStatus.DOWNLOADED;
        bytesDownloaded = 0L;
        totalBytesToDownload = 0L;

        // For the immediate branch, the task returned by completeUpdate is discarded; when an
        // error code is stored, the status then stays DOWNLOADED.
        if (Integer.valueOf(AppUpdateType.FLEXIBLE).equals(pendingUpdateType)) {
            notifyInstallState();
        } else if (Integer.valueOf(AppUpdateType.IMMEDIATE).equals(pendingUpdateType)) {
            // With an immediate update, install starts right away and leaves INSTALLING without a
            // listener notification.
            completeUpdate();
        }
    }

    /**
     * Acts only on the step from PENDING to DOWNLOADING.
     */
    public void startDownloading() {
        if (installStatus == InstallStatus.PENDING) {
            installStatus = InstallStatus.DOWNLOADING;
            if (Integer.valueOf(AppUpdateType.FLEXIBLE).equals(pendingUpdateType)) {
                notifyInstallState();
            }
        }
    }

    /**
     * Acts only from INSTALLING. Status is set to INSTALLED so the flexible update's notification
     * carries it, then it returns to UNKNOWN. The flexible flag and the intent slots are left as
     * they are.
     */
    public void reset() {
        if (installStatus == InstallStatus.INSTALLING) {
            installStatus = InstallStatus.INSTALLED;
            // With hasAvailableUpdate false, later info reports UPDATE_NOT_AVAILABLE and carries
            // no intents until setAvailableVersionCode runs again.
            hasAvailableUpdate = false;
            availableVersionCode = 0;
            clientVersionStalenessDays = null;
            updatePriority = 0;
            bytesDownloaded = 0L;
            totalBytesToDownload = 0L;
            // Clearing this stops ImmediateUpdateController's fake steps until another immediate
            // update is accepted.
            immediateUpdateAllowed = false;
            installRequested = false;
            if (Integer.valueOf(AppUpdateType.FLEXIBLE).equals(pendingUpdateType)) {
                notifyInstallState();
            }
            pendingUpdateType = null;
            installStatus = InstallStatus.UNKNOWN;
        }
    }

    public boolean isFlexibleUpdateAllowed() {
        return flexibleUpdateAllowed;
    }

    /**
     * ImmediateUpdateController checks this before stepping the fake through download and install.
     */
    public boolean isImmediateUpdateAllowed() {
        return immediateUpdateAllowed;
    }

    public void setAvailableVersionCode(int availableVersionCode) {
        // Clearing before adding keeps each slot once, however often this runs. Install status is
        // left alone, so a call mid-install does not restart anything.
        this.hasAvailableUpdate = true;
        pendingIntentSlots.clear();
        pendingIntentSlots.add(Integer.valueOf(AppUpdateType.FLEXIBLE));
        pendingIntentSlots.add(Integer.valueOf(AppUpdateType.IMMEDIATE));
        this.availableVersionCode = availableVersionCode;
    }

    /**
     * Needs a type accepted by tryAcceptUpdate first. It sets PENDING whatever the current status
     * is.
     */
    public void startDownload() {
        if (!flexibleUpdateAllowed && !immediateUpdateAllowed) {
            return;
        }
        // Only the flexible flag is consumed; the immediate flag stays set until reset.
        flexibleUpdateAllowed = false;
        installStatus = InstallStatus.PENDING;
        if (Integer.valueOf(AppUpdateType.FLEXIBLE).equals(pendingUpdateType)) {
            notifyInstallState();
        }
    }
}
