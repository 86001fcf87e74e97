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

/**
 * Test double for the update manager. State lives in these fields and changes only through the
 * methods below.
 */
public class FakeAppUpdateManager implements AppUpdateManager {
    private final Context context;
    private final Set<InstallStateUpdatedListener> installStateRegistry;

    private int installErrorCode;
    private Integer clientVersionStalenessDays;
    private int updatePriority;
    private int availableVersionCode;
    private int installStatus;

    private long bytesDownloaded;
    private long totalBytesToDownload;
    private boolean flexibleUpdateAllowed;
    private boolean immediateUpdateAllowed;

    private boolean installRequested;
    private boolean hasAvailableUpdate;
    private Integer pendingUpdateType;
    /**
     * Update-type slots (0 and 1) that get pending intents in getAppUpdateInfo. Only
     * setAvailableVersionCode fills it.
     */
    private final List pendingIntentSlots = new ArrayList<>();

    public FakeAppUpdateManager(Context context) {
        this.installStateRegistry = new CopyOnWriteArraySet<>();
        this.context = context;
        this.installStatus = 0;
        this.installErrorCode = 0;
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
     * Flow state is 1 with no update and 3 while the install status is anything but 0, 4, 5 or 6.
     * Otherwise it is 2. For example, status 2 gives 3.
     */
    private final int getFlowState() {
        if (hasAvailableUpdate) {
            int status = installStatus;
            if (status != 0 && status != 4 && status != 5 && status != 6) {
                return 3; // update in progress
            }
            return 2; // update available
        }
        return 1; // no update available
    }

    /**
     * Listeners get a snapshot of the current fields. Callers send it only when the pending type
     * is 0.
     */
    private final void notifyInstallState() {
        InstallState state = InstallState.zza(installStatus, bytesDownloaded,
                        totalBytesToDownload, installErrorCode, context.getPackageName());
        for (InstallStateUpdatedListener listener : installStateRegistry) {
            listener.onStateUpdate(state);
        }
    }

    /**
     * Accepts if info allows the options, or if the options equal the defaults for their type and
     * info allows that type. When it rejects, no state changes. When it accepts, that type is
     * marked allowed and recorded as pending.
     */
    private final boolean tryAcceptUpdate(AppUpdateInfo info, AppUpdateOptions options) {
        if (!info.isUpdateTypeAllowed(options)
                && (!AppUpdateOptions.defaultOptions(options.appUpdateType()).equals(options) || !info.isUpdateTypeAllowed(options.appUpdateType()))) {
            return false;
        }
        // 1 is an immediate update, anything else is handled as a flexible one
        Integer updateType;
        if (options.appUpdateType() == 1) {
            immediateUpdateAllowed = true;
            updateType = 1;
        } else {
            flexibleUpdateAllowed = true;
            updateType = 0;
        }
        pendingUpdateType = updateType;
        return true;
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int updateType,
                                            Activity activity, int requestCode) {
        // Builds default options for the requested type. The activity and request code are unused
        // here.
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
        return Tasks.forResult(tryAcceptUpdate(appUpdateInfo, options) ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
    }

    @Override
    public void registerListener(InstallStateUpdatedListener listener) {
        installStateRegistry.add(listener);
    }

    /**
     * A stored error code wins. Only status 11 succeeds: it moves to 3 and notifies for type 0.
     * Status 3 fails with -8, and every other status fails with -7.
     */
    @Override
    public Task<Void> completeUpdate() {
        if (installErrorCode != 0) {
            return Tasks.forException(new InstallException(installErrorCode));
        }
        int status = installStatus;
        if (status == 11) {
            installStatus = 3;
            installRequested = true;
            if (Integer.valueOf(0).equals(pendingUpdateType)) {
                notifyInstallState();
            }
            return Tasks.forResult(null);
        }
        if (status == 3) {
            return Tasks.forException(new InstallException(-8));
        }
        return Tasks.forException(new InstallException(-7));
    }

    @Override
    public Task getAppUpdateInfo() {
        // A nonzero error code fails the call before any state is read.
        if (installErrorCode != 0) {
            return Tasks.forException(new InstallException(installErrorCode));
        }

        PendingIntent flexibleUpdateIntent = null;
        PendingIntent immediateUpdateIntent = null;
        PendingIntent secondFlexibleIntent = null;
        PendingIntent secondImmediateIntent = null;

        // Intents exist only in flow state 2. In states 1 and 3, all four stay null.
        if (getFlowState() == 2) {
            if (pendingIntentSlots.contains(0)) {
                flexibleUpdateIntent = PendingIntent.getBroadcast(context, 0, new Intent(), getPendingIntentFlags());
                secondFlexibleIntent = PendingIntent.getBroadcast(context, 0, new Intent(), getPendingIntentFlags());
            }
            if (pendingIntentSlots.contains(1)) {
                immediateUpdateIntent = PendingIntent.getBroadcast(context, 0, new Intent(), getPendingIntentFlags());
                secondImmediateIntent = PendingIntent.getBroadcast(context, 0, new Intent(), getPendingIntentFlags());
            }
        }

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
        // FLAG_IMMUTABLE exists only from API 23, so older devices get no flags. API 31 and later
        // reject a PendingIntent without a mutability flag.
        return Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
    }

    @Override
    public void unregisterListener(InstallStateUpdatedListener listener) {
        installStateRegistry.remove(listener);
    }

    /**
     * Acts only from status 1 or 2. It moves to 11 and zeroes the byte counters.
     */
    public void completeDownload() {
        int status = installStatus;
        if (status != 2 && status != 1) {
            return;
        }

        installStatus = 11;
        bytesDownloaded = 0L;
        totalBytesToDownload = 0L;

        if (Integer.valueOf(0).equals(pendingUpdateType)) {
            notifyInstallState();
        } else if (Integer.valueOf(1).equals(pendingUpdateType)) {
            // With an immediate update, install starts right away and leaves status 3 without a
            // listener notification.
            completeUpdate();
        }
    }

    /**
     * Acts only on the step from 1 to 2.
     */
    public void startDownloading() {
        if (installStatus == 1) {
            installStatus = 2;
            if (Integer.valueOf(0).equals(pendingUpdateType)) {
                notifyInstallState();
            }
        }
    }

    /**
     * Acts only from status 3. Status is set to 4 so the type-0 notification carries it, then it
     * returns to 0. The flexible flag and the intent slots are left as they are.
     */
    public void reset() {
        if (installStatus == 3) {
            installStatus = 4;
            hasAvailableUpdate = false;
            availableVersionCode = 0;
            clientVersionStalenessDays = null;
            updatePriority = 0;
            bytesDownloaded = 0L;
            totalBytesToDownload = 0L;
            immediateUpdateAllowed = false;
            installRequested = false;
            if (Integer.valueOf(0).equals(pendingUpdateType)) {
                notifyInstallState();
            }
            // Must come after the notification, because the check above reads pendingUpdateType.
            pendingUpdateType = null;
            installStatus = 0;
        }
    }

    public boolean isFlexibleUpdateAllowed() {
        return flexibleUpdateAllowed;
    }

    public boolean isImmediateUpdateAllowed() {
        return immediateUpdateAllowed;
    }

    /**
     * Marks an update available and refills both slots. Clearing first means repeated calls add no
     * duplicates.
     */
    public void setAvailableVersionCode(int availableVersionCode) {
        this.hasAvailableUpdate = true;
        pendingIntentSlots.clear();
        pendingIntentSlots.add(Integer.valueOf(0));
        pendingIntentSlots.add(Integer.valueOf(1));
        this.availableVersionCode = availableVersionCode;
    }

    /**
     * Needs a type accepted by tryAcceptUpdate first. It sets status 1 whatever the current status
     * is.
     */
    public void startDownload() {
        if (!flexibleUpdateAllowed && !immediateUpdateAllowed) {
            return;
        }
        flexibleUpdateAllowed = false;
        installStatus = 1;
        if (Integer.valueOf(0).equals(pendingUpdateType)) {
            notifyInstallState();
        }
    }
}
