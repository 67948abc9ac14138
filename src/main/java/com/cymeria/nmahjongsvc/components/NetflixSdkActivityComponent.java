/*
 * Bridges native game code to the Netflix SDK: Startup stores a native handle and, on the UI
 * thread, creates the SDK component provider and registers an event handler, after which each
 * public method posts its SDK call to the UI thread. Results return through the private native
 * methods, each given the stored handle. Cloud-save requests also carry a promise id, which a
 * handler object made for that request passes back. Startup must run first, because every other
 * method uses the provider it creates.
 */
package com.cymeria.nmahjongsvc.components;

import com.netflix.android.api.cloudsave.CloudSave;
import com.netflix.android.api.cloudsave.CloudSaveResolution;
import com.netflix.android.api.cloudsave.CloudSaveStatus;
import com.netflix.android.api.cloudsave.SlotInfo;
import com.netflix.android.api.common.NetflixSdkComponents;
import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.netflixsdk.Locale;
import com.netflix.android.api.netflixsdk.NetflixProfile;
import com.netflix.android.api.netflixsdk.NetflixSdkProvider;
import com.netflix.android.api.netflixsdk.NetflixSdkState;
import com.cymeria.engine.framework.ActivityComponent;
import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.util.Logger;

public class NetflixSdkActivityComponent extends ActivityComponent
{
    private SgiActivity                 m_activity = null;
    /**
     * Zero means Startup has not run; otherwise this is the handle passed as the first argument of
     * every native callback.
     */
    private long                        m_nativeHandle = 0;
    /**
     * Created by the UI-thread runnable in Startup, so it stays null until that runnable has run.
     */
    private NetflixSdkComponents        m_sdkProvider;
    /**
     * Keeps a reference to the handler instance that was registered with the provider.
     */
    private NetflixSdkEventHandler      m_eventReceiver;

    @Override
    public void Initialize(SgiActivity nativeActivity, boolean isNewActivity)
    {
        m_activity = nativeActivity;
    }

    public boolean Startup(long nativeHandle)
    {
        // A second call returns false and keeps the first handle. Because the guard tests for
        // zero, a Startup call with a handle of 0 leaves it open, and a later call would start
        // again.
        if (m_nativeHandle != 0)
        {
            Logger.i("NetflixSdkActivityComponent - Startup called more than once");
            return false;
        }

        m_nativeHandle = nativeHandle;

        // runOnUiThread runs the block at once when already on the UI thread and otherwise queues
        // it. Calls made later from the same non-UI thread are therefore queued behind the
        // provider creation.
        m_activity.runOnUiThread(
                new Runnable() {
                    public void run() {
                        m_sdkProvider = NetflixSdkProvider.createNetflixSdkComponentProvider(m_activity.getApplicationContext());
                        m_eventReceiver = CreateEventHandler();
                        m_sdkProvider.registerEventReceiver(m_eventReceiver);

                        // Report the current NetflixSdk version to native
                        Native_OnSdkVersion(m_nativeHandle, m_sdkProvider.getNetflixSdk().getSdkVersion());
                    }
                }
        );

        // Returning true only means startup was queued; the SDK version reaches native code later
        // through Native_OnSdkVersion.
        return true;
    }

    public void ShowNetflixAccessButton(final boolean bottomCenterPosition)
    {
        Logger.d("NetflixSdkActivityComponent ShowNetflixAccessButton");

        m_activity.runOnUiThread(
                new Runnable() {
                    public void run() {
                        // bottomCenterPosition true passes position 1 to the SDK, false passes 2.
                        m_sdkProvider.getNetflixSdk().showNetflixMenu(m_activity,
                                (bottomCenterPosition ? 1 : 2));
                    }
                }
        );
    }

    public void HideNetflixAccessButton()
    {
        Logger.d("NetflixSdkActivityComponent HideNetflixAccessButton");

        m_activity.runOnUiThread(
                new Runnable() {
                    public void run() {
                        m_sdkProvider.getNetflixSdk().hideNetflixMenu(m_activity);
                    }
                }
        );
    }

    public void LeaveBreadcrumb(final String message)
    {
        Logger.d("NetflixSdkActivityComponent LeaveBreadcrumb -- message '%s'", message);
        m_activity.runOnUiThread(
                new Runnable() {
                    public void run() {
                        m_sdkProvider.getNetflixSdk().leaveBreadcrumb(message);
                    }
                }
        );
    }



    public void SetLocale(String language, String country, String variant)
    {
        Logger.d("NetflixSdkActivityComponent SetLocale -- language '%s', country '%s', variant '%s'",
                language, country, variant);
        // The Locale is filled on the calling thread and captured as final, so the runnable can
        // pass it to the SDK on the UI thread.
        final Locale locale = new Locale();
        locale.language = language;
        locale.country = country;
        locale.variant = variant;
        m_activity.runOnUiThread(
                new Runnable() {
                    public void run() {
                        m_sdkProvider.getNetflixSdk().setLocale(locale);
                    }
                }
        );
    }

    public void CheckUserAuth()
    {
        Logger.d("NetflixSdkActivityComponent CheckUserAuth");
        m_activity.runOnUiThread(
                new Runnable() {
                    public void run() {
                        m_sdkProvider.getNetflixSdk().checkUserAuth(m_activity);
                    }
                }
        );
    }

    public void DeleteSlot(final String slotId, final int promiseId)
    {
        m_activity.runOnUiThread(
                new Runnable() {
                    public void run() {
                        // Each request gets its own handler holding its promise id, so overlapping
                        // requests are answered separately.
                        m_sdkProvider.getCloudSave().deleteSlot(slotId, new DeleteSlotHandler(promiseId));
                    }
                }
        );
    }

    public void GetSlotIds()
    {
        m_activity.runOnUiThread(
                new Runnable() {
                    public void run() {
                        m_sdkProvider.getCloudSave().getSlotIds(new CloudSave.GetSlotIdsCallback() {
                            @Override
                            public void onResult(CloudSave.GetSlotIdsResult result) {
                                // No promise id is used here; the status value and the id list go
                                // back together. toArray with an empty array returns an array
                                // sized to the list, so three ids give a length-3 array.
                                Native_OnGetSlotIds(m_nativeHandle, result.status.getValue(), result.slotIds.toArray(new String[0]));
                            }
                        });
                    }
                }
        );
    }


    public void ReadSlot(final String slotId, final int promiseId)
    {
        m_activity.runOnUiThread(
                new Runnable() {
                    public void run() {
                        m_sdkProvider.getCloudSave().readSlot(slotId, new ReadSlotHandler(promiseId));
                    }
                }
        );
    }

    public void ResolveConflict(final String slotId, final int promiseId, final boolean keepLocal)
    {
        m_activity.runOnUiThread(
                new Runnable() {
                    public void run() {
                        // keepLocal true selects KEEP_LOCAL, false selects KEEP_REMOTE.
                        CloudSaveResolution resolution = keepLocal ? CloudSaveResolution.KEEP_LOCAL :
                                                                     CloudSaveResolution.KEEP_REMOTE;
                        m_sdkProvider.getCloudSave().resolveConflict(slotId, resolution, new ResolveConflictHandler(promiseId));
                    }
                }
        );
    }

    public void SaveSlot(final String slotId, final int promiseId, byte[] data)
    {
        // The SlotInfo is built from the data on the calling thread, before the save is posted.
        final SlotInfo slotInfo = new SlotInfo(data);

        m_activity.runOnUiThread(
                new Runnable() {
                    public void run() {
                        m_sdkProvider.getCloudSave().saveSlot(slotId, slotInfo, new SaveSlotHandler(promiseId));
                    }
                }
        );
    }

    private NetflixSdkEventHandler CreateEventHandler()
    {
        // Each callback passes on m_nativeHandle as it stands when the event fires.
        return new NetflixSdkEventHandler() {
            @Override
            public void onNetflixUiVisible()
            {
                Native_OnNetflixUIVisible(m_nativeHandle, true);
            }

            @Override
            public void onNetflixUiHidden()
            {
                Native_OnNetflixUIVisible(m_nativeHandle, false);
            }

            @Override
            public void onUserStateChange(NetflixSdkState netflixSdkState)
            {
                NetflixProfile currentProfile = netflixSdkState.currentProfile;
                NetflixProfile previousProfile = netflixSdkState.previousProfile;
                // With no current profile, the first six strings are all null. The previous
                // profile id is null on its own whenever there was no previous profile, so a state
                // with only a current profile sends its fields and a null last argument.
                Native_OnUserStateChange(m_nativeHandle,
                        (currentProfile != null ? currentProfile.gamerProfileId : null),
                        (currentProfile != null ? currentProfile.loggingId : null),
                        (currentProfile != null ? currentProfile.netflixAccessToken : null),
                        (currentProfile != null ? currentProfile.locale.language : null),
                        (currentProfile != null ? currentProfile.locale.country : null),
                        (currentProfile != null ? currentProfile.locale.variant : null),
                        (previousProfile != null ? previousProfile.gamerProfileId : null));
            }
        };
    }

    /**
     * A non-static inner class, so onResult reaches the outer m_nativeHandle and the native
     * methods directly.
     */
    public class SaveSlotHandler implements CloudSave.SaveSlotCallback
    {
        private int m_promiseId;
        public SaveSlotHandler(int promiseId)
        {
            m_promiseId = promiseId;
        }

        @Override
        public void onResult(CloudSave.SaveSlotResult saveSlotResult)
        {
            // Three outcomes are handled. OK reports success, SLOT_CONFLICT sends both copies of
            // the data so native code can choose, and any other status is passed as its integer
            // value.
            if (saveSlotResult.status == CloudSaveStatus.OK)
            {
                Native_OnSaveSlotSuccess(m_nativeHandle, m_promiseId);
            }
            else if (saveSlotResult.status == CloudSaveStatus.SLOT_CONFLICT)
            {
                // Local data comes first and remote second; ResolveConflict later takes keepLocal
                // to choose between them.
                Native_OnSaveSlotConflict(m_nativeHandle, m_promiseId,
                        saveSlotResult.conflictResolution.local.getDataBytes(),
                        saveSlotResult.conflictResolution.remote.getDataBytes());
            }
            else
            {
                Native_OnSaveSlotError(m_nativeHandle, m_promiseId, saveSlotResult.status.getValue());
            }
        }
    }

    public class ReadSlotHandler implements CloudSave.ReadSlotCallback
    {
        private int m_promiseId;
        public ReadSlotHandler(int promiseId)
        {
            m_promiseId = promiseId;
        }

        @Override
        public void onResult(CloudSave.ReadSlotResult readSlotResult)
        {
            // Uses the same three-way split as SaveSlotHandler, except that success also carries
            // the slot's stored bytes.
            if (readSlotResult.status == CloudSaveStatus.OK)
            {
                Native_OnReadSlotSuccess(m_nativeHandle, m_promiseId, readSlotResult.slotInfo.getDataBytes());
            }
            else if (readSlotResult.status == CloudSaveStatus.SLOT_CONFLICT)
            {
                Native_OnReadSlotConflict(m_nativeHandle, m_promiseId,
                        readSlotResult.conflictResolution.local.getDataBytes(),
                        readSlotResult.conflictResolution.remote.getDataBytes());
            }
            else
            {
                Native_OnReadSlotError(m_nativeHandle, m_promiseId, readSlotResult.status.getValue());
            }
        }
    }

    public class DeleteSlotHandler implements CloudSave.DeleteSlotCallback
    {
        private int m_promiseId;
        public DeleteSlotHandler(int promiseId)
        {
            m_promiseId = promiseId;
        }

        @Override
        public void onResult(CloudSave.DeleteSlotResult deleteSlotResult)
        {
            // A delete can also report a conflict, and it is answered with the local and remote
            // data like save and read.
            if (deleteSlotResult.status == CloudSaveStatus.OK)
            {
                Native_OnDeleteSlotSuccess(m_nativeHandle, m_promiseId);
            }
            else if (deleteSlotResult.status == CloudSaveStatus.SLOT_CONFLICT)
            {
                Native_OnDeleteSlotConflict(m_nativeHandle, m_promiseId,
                        deleteSlotResult.conflictResolution.local.getDataBytes(),
                        deleteSlotResult.conflictResolution.remote.getDataBytes());
            }
            else
            {
                Native_OnDeleteSlotError(m_nativeHandle, m_promiseId, deleteSlotResult.status.getValue());
            }
        }
    }

    public class ResolveConflictHandler implements CloudSave.ResolveConflictCallback
    {
        private int m_promiseId;
        public ResolveConflictHandler(int promiseId)
        {
            m_promiseId = promiseId;
        }

        @Override
        public void onResult(CloudSave.ResolveConflictResult resolveConflictResult)
        {
            // Every status, including success, goes to native code in this one call as an int, so
            // native code decides what it means.
            Native_OnResolveConflict(m_nativeHandle, m_promiseId, resolveConflictResult.status.getValue());
        }
    }


    // Callbacks into native
    native private void Native_OnSdkVersion(long netflixHandle, String version);
    /**
     * Each profile field arrives as a separate string, and any of them may be null.
     */
    native private void Native_OnUserStateChange(long netflixHandle, String gamerProfileId, String netFlixProfileId, String netFlixAccessToken, String languageCode, String countryCode, String variant, String previousGamerProfileId);
    native private void Native_OnNetflixUIVisible(long netflixHandle, boolean visible);

    // CloudSave
    native private void Native_OnSaveSlotSuccess(long netflixHandle, int promiseId);
    /**
     * errorCode is the integer value of any status other than OK and SLOT_CONFLICT.
     */
    native private void Native_OnSaveSlotError(long netflixHandle, int promiseId, int errorCode);
    /**
     * localData and remoteData are the two conflicting copies, in that order.
     */
    native private void Native_OnSaveSlotConflict(long netflixHandle, int promiseId, byte[] localData, byte[] remoteData);
    native private void Native_OnReadSlotSuccess(long netflixHandle, int promiseId, byte[] data);
    native private void Native_OnReadSlotError(long netflixHandle, int promiseId, int status);
    native private void Native_OnReadSlotConflict(long netflixHandle, int promiseId, byte[] localData, byte[] remoteData);
    native private void Native_OnDeleteSlotSuccess(long netflixHandle, int promiseId);
    native private void Native_OnDeleteSlotError(long netflixHandle, int promiseId, int status);
    native private void Native_OnDeleteSlotConflict(long netflixHandle, int promiseId, byte[] localData, byte[] remoteData);
    /**
     * Sends the status value and the array of slot ids.
     */
    native private void Native_OnGetSlotIds(long netflixHandle, int status, String[] slotIds);
    /**
     * Called for every resolve result, whether the resolve succeeded or failed.
     */
    native private void Native_OnResolveConflict(long netflixHandle, int promiseId, int status);
}
