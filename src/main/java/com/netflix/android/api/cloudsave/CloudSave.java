package com.netflix.android.api.cloudsave;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Every call is asynchronous and reports through its callback, not a return value. Each result
 * carries a CloudSaveStatus through CallbackResult, so read status before the other fields.
 */
public interface CloudSave {

    /** data class to hold the result of GetSlotIdsCallback() */
    public static class GetSlotIdsResult extends CallbackResult {
        /**
         * Declared non-null, so an empty list, not null, stands for a player with no slots.
         */
        @NonNull
        public List<String> slotIds;
    }

    /**
     * onResult runs on the main thread, so long work inside it stalls the UI.
     */
    public interface GetSlotIdsCallback {
        /**
         * The result of CloudSave.getSlotIds().
         * <p>
         * Runs on the main thread.
         *
         * @param result A data object.
         */
        @MainThread
        void onResult(GetSlotIdsResult result);
    }

    /**
     * Get a list of @NonNull slot ids belonging to the current player.
     *
     * @param callback callback will be called with the result of this request
     */
    void getSlotIds(@NonNull GetSlotIdsCallback callback);

    /** data class to hold the result of ReadSlotCallback() */
    public static class ReadSlotResult extends CallbackResult {
        /**
         * May be null. When set, it holds both local and remote SlotInfo, and the caller picks one
         * through resolveConflict.
         */
        @Nullable
        public ConflictResolution conflictResolution;
        /**
         * Declared non-null, though getDataBytes on it may still return null.
         */
        @NonNull
        public SlotInfo slotInfo;
    }

    public interface ReadSlotCallback {
        /**
         * The result of CloudSave.readSlot().
         * <p>
         * Runs on the main thread.
         *
         * @param result A data object.
         */
        @MainThread
        void onResult(ReadSlotResult result);
    }

    /**
     * Read data from a cloud savefile.
     *
     * @param slotId the id of the slot to read
     * @param callback callback will be called with the result of this request
     */
    void readSlot(@NonNull String slotId, @NonNull ReadSlotCallback callback);

    /** data class to hold the result of SaveSlotCallback() */
    public static class SaveSlotResult extends CallbackResult {
        /**
         * May be null. When set, the write met differing local and remote data that still needs
         * resolving.
         */
        @Nullable
        public ConflictResolution conflictResolution;
    }

    public interface SaveSlotCallback {
        /**
         * The result of CloudSave.saveSlot().
         * <p>
         * Runs on the main thread.
         *
         * @param result A data object.
         */
        @MainThread
        void onResult(SaveSlotResult result);
    }

    /**
     * Write data to a cloud savefile.
     *
     * @param slotId the id of the slot to write
     * @param data the data to write
     * @param callback callback will be called with the result of this request
     */
    void saveSlot(@NonNull String slotId, @NonNull SlotInfo data, @NonNull SaveSlotCallback callback);

    /** data class to hold the result of DeleteSlotCallback() */
    public static class DeleteSlotResult extends CallbackResult {
        /**
         * May be null. When set, it carries the two versions involved, as in the read and save
         * results.
         */
        @Nullable
        public ConflictResolution conflictResolution;
    }

    public interface DeleteSlotCallback {
        /**
         * The result of CloudSave.deleteSlot().
         * <p>
         * Runs on the main thread.
         *
         * @param result A data object.
         */
        @MainThread
        void onResult(DeleteSlotResult result);
    }

    /**
     * Delete a cloud savefile.
     *
     * @param slotId the id of the slot to delete
     * @param callback callback will be called with the result of this request
     */
    void deleteSlot(@NonNull String slotId, @NonNull DeleteSlotCallback callback);

    /** data class to hold the result of ResolveConflictCallback() */
    public static class ResolveConflictResult extends CallbackResult {
        // NOTE: this class intentionally left blank
    }

    /**
     * Its result carries only status, so success is judged from that field alone.
     */
    public interface ResolveConflictCallback {
        /**
         * The result of CloudSave.resolveConflict().
         * <p>
         * Runs on the main thread.
         *
         * @param result A data object.
         */
        @MainThread
        void onResult(ResolveConflictResult result);
    }

    /**
     * Provide a resolution for the cloud and local savefile state.
     *
     * @param slotId the id of the slot to write
     * @param slotInfo the data needed to save the resolution
     * @param callback callback will be called with the result of this request
     */
    void resolveConflict(@NonNull String slotId, CloudSaveResolution slotInfo, @NonNull ResolveConflictCallback callback);

    /**
     * Abstract data class for other callbacks to extend.
     */
    public abstract class CallbackResult {
        /**
         * Not annotated and the only field every result type shares. ResolveConflictResult depends
         * on it entirely.
         */
        public CloudSaveStatus status;
    }
}
