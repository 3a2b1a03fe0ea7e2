package work.remote;

import android.content.Context;

import androidx.annotation.RestrictTo;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkQuery;
import androidx.work.WorkRequest;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import model.WorkSpec;

import impl.WorkManagerImpl;

/**
 * Schedules and manages work. The instance is obtained from {@link WorkManagerImpl}.
 */
public abstract class RemoteWorkManager {

    /**
     * Restricted to the library group; callers are expected to obtain an instance through
     * getInstance.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public RemoteWorkManager() {}

    /**
     * Gets the {@link RemoteWorkManager} instance held by {@link WorkManagerImpl}.
     *
     * @param context The application {@link Context}
     * @return The {@link RemoteWorkManager} instance
     * @throws IllegalStateException if no instance is available
     */
    public static @NonNull RemoteWorkManager getInstance(@NonNull Context context) {
        // The instance comes from WorkManagerImpl for the given context; this method never creates
        // one itself.
        RemoteWorkManager workManager = WorkManagerImpl.getInstance(context).getRemoteWorkManager();
        // A null result becomes an IllegalStateException, so this method never returns null.
        if (workManager == null) {
            throw new IllegalStateException("Unable to initialize RemoteWorkManager");
        }
        return workManager;
    }

    /**
     * Creates a chain of work, with a single OneTimeWorkRequest.
     *
     * @param work The {@link OneTimeWorkRequest} to enqueue.
     * @return A {@link WorkContinuation} that allows for further chaining of dependent work.
     */
    public final @NonNull WorkContinuation beginWith(@NonNull OneTimeWorkRequest work) {
        // Wraps the single request in an immutable one-element list. Because this method is final,
        // beginWithAll alone decides the behaviour of both overloads.
        return beginWithAll(Collections.singletonList(work));
    }

    /**
     * Creates a chain of work with a list of OneTimeWorkRequest.
     *
     * @param work The {@link List} of {@link OneTimeWorkRequest}s to enqueue.
     * @return A {@link WorkContinuation} that allows for further chaining of dependent
     * work.
     */
    public abstract @NonNull WorkContinuation beginWithAll(@NonNull List<OneTimeWorkRequest> work);

    /**
     * Creates a chain of work, for unique work, with a single OneTimeWorkRequest.
     *
     * @param uniqueWorkName       A unique name that represents the work chain
     * @param existingWorkPolicy   An {@link ExistingWorkPolicy}
     * @param work                 The {@link OneTimeWorkRequest} to enqueue.
     * @return A {@link WorkContinuation} that allows for further chaining of dependent work.
     */
    public final @NonNull WorkContinuation beginUniqueWork(
            @NonNull String uniqueWorkName,
            @NonNull ExistingWorkPolicy existingWorkPolicy,
            @NonNull OneTimeWorkRequest work) {
        // Name and policy pass through unchanged, so only beginUniqueWorkWith needs implementing.
        return beginUniqueWorkWith(uniqueWorkName, existingWorkPolicy, Collections.singletonList(work));
    }

    /**
     * Creates a chain of work, for unique work, with a list of OneTimeWorkRequest.
     *
     * @param uniqueWorkName       A unique name that represents the work chain
     * @param existingWorkPolicy   An {@link ExistingWorkPolicy}
     * @param work                 Work {@link List} of {@link OneTimeWorkRequest}s to enqueue.
     * @return A {@link WorkContinuation} that allows for further chaining of dependent work.
     */
    public abstract @NonNull WorkContinuation beginUniqueWorkWith(
            @NonNull String uniqueWorkName,
            @NonNull ExistingWorkPolicy existingWorkPolicy,
            @NonNull List<OneTimeWorkRequest> work);

    /**
     * Enqueues a {@link WorkRequest}.
     *
     * @param work The {@link WorkRequest} to enqueue.
     * @return A {@link ListenableFuture} for a {@code void} result.
     */
    public abstract @NonNull ListenableFuture<Void> enqueue(@NonNull WorkRequest work);

    /**
     * Enqueues a list of {@link WorkRequest}s.
     *
     * @param work A list of {@link WorkRequest}s to enqueue.
     * @return A {@link ListenableFuture} for a {@code void} result.
     */
    public abstract @NonNull ListenableFuture<Void> enqueueAll(
            @NonNull List<WorkRequest> work);

    /**
     * Enqueues a single {@link OneTimeWorkRequest} unique by its name.
     *
     * @param uniqueWorkName       A unique name which for this work
     * @param existingWorkPolicy   An {@link ExistingWorkPolicy}
     * @param work                 The {@link OneTimeWorkRequest} to enqueue.
     * @return A {@link ListenableFuture} for a {@code void} result.
     */
    public final @NonNull ListenableFuture<Void> enqueueUniqueWork(
            @NonNull String uniqueWorkName,
            @NonNull ExistingWorkPolicy existingWorkPolicy,
            @NonNull OneTimeWorkRequest work) {
        // The single request goes through enqueueUniqueWorkWith as a one-element list, so name and
        // policy rules are the same for one request or many.
        return enqueueUniqueWorkWith(uniqueWorkName, existingWorkPolicy, Collections.singletonList(work));
    }

    /**
     * Enqueues a list of {@link OneTimeWorkRequest}s unique by its name.
     *
     * @param uniqueWorkName     A unique name which for this work
     * @param existingWorkPolicy An {@link ExistingWorkPolicy}
     * @param work               A {@link List} of {@link OneTimeWorkRequest}s to enqueue
     * @return A {@link ListenableFuture} for a {@code void} result.
     */
    public abstract @NonNull ListenableFuture<Void> enqueueUniqueWorkWith(
            @NonNull String uniqueWorkName,
            @NonNull ExistingWorkPolicy existingWorkPolicy,
            @NonNull List<OneTimeWorkRequest> work);

    /**
     * Enqueues a unique {@link PeriodicWorkRequest}.
     *
     * @param uniqueWorkName             A unique name for enqueueing this work
     * @param existingPeriodicWorkPolicy An {@link ExistingPeriodicWorkPolicy}
     * @param work                       The {@link PeriodicWorkRequest} to enqueue
     * @return A {@link ListenableFuture} for a {@code void} result.
     */
    public abstract @NonNull ListenableFuture<Void> enqueueUniquePeriodicWork(
            @NonNull String uniqueWorkName,
            @NonNull ExistingPeriodicWorkPolicy existingPeriodicWorkPolicy,
            @NonNull PeriodicWorkRequest work);

    /**
     * Cancels work with the given {@link UUID}.
     *
     * @param id The id of the work to cancel
     * @return A {@link ListenableFuture} for a {@code void} result.
     */
    public abstract @NonNull ListenableFuture<Void> cancelWorkById(@NonNull UUID id);

    /**
     * Cancels the work chain with the given unique name.
     *
     * @param uniqueWorkName The unique name which should be cancelled
     * @return A {@link ListenableFuture} for a {@code void} result.
     */
    public abstract @NonNull ListenableFuture<Void> cancelUniqueWork(
            @NonNull String uniqueWorkName);

    /**
     * Cancels work with the given tag.
     *
     * @param tag The tag which should be cancelled
     * @return A {@link ListenableFuture} for a {@code void} result.
     */
    public abstract @NonNull ListenableFuture<Void> cancelAllWorkByTag(
            @NonNull String tag);

    /**
     * Creates a {@link ListenableFuture} which is updated with a {@link List} of {@link WorkInfo}
     * objects matching the {@link WorkQuery}.
     *
     * @param workQuery The {@link WorkQuery} to match
     * @return A {@link ListenableFuture} which is updated with a {@link List} of {@link
     * WorkInfo}s for the given {@link WorkQuery}.
     */
    public abstract @NonNull ListenableFuture<List<WorkInfo>> getWorkInfos(
            @NonNull WorkQuery workQuery);

    /**
     * Replaces the progress of a worker.
     *
     * @param id The {@link UUID} of the worker
     * @param data A {@link Data} object with the progress
     * @return A {@link ListenableFuture} for a {@code void} result.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract @NonNull ListenableFuture<Void> setProgress(
            @NonNull UUID id,
            @NonNull Data data);

    /**
     * Updates a work defined by a {@code WorkSpec}.
     *
     * @param workSpec The {@code WorkSpec} to update
     * @return A {@link ListenableFuture} for a {@code void} result.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract @NonNull ListenableFuture<Void> updateWorkSpec(
            @NonNull WorkSpec workSpec);

    /**
     * Prunes finished work.
     *
     * @return A {@link ListenableFuture} for a {@code void} result.
     */
    public abstract @NonNull ListenableFuture<Void> pruneWork();
}
