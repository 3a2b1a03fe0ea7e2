package work.remote;

import androidx.annotation.RestrictTo;
import androidx.work.OneTimeWorkRequest;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.List;

/**
 * A class that represents one or more operations on work requests. {@link WorkContinuation}s
 * are returned by {@link RemoteWorkManager}'s {@code beginWith()} methods and by the
 * {@code then()} method.
 */
public abstract class WorkContinuation {

    /**
     * Restricted to the library group, so subclasses are expected to come from that group.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public WorkContinuation() {}

    /**
     * Combines a list of {@link WorkContinuation} into a single {@link WorkContinuation}, using
     * the first one in the list.
     *
     * @param continuationList A list of {@link WorkContinuation} to combine
     * @return The instance of {@link WorkContinuation} used to combine the input continuations
     * together
     */
    public static @NonNull WorkContinuation combine(
            @NonNull List<WorkContinuation> continuationList) {

        // The first element is the receiver and is still included in the list passed to
        // combineWith. An empty list throws IndexOutOfBoundsException here.
        WorkContinuation continuation = continuationList.get(0);
        return continuation.combineWith(continuationList);
    }

    /**
     * Combines a list of {@link WorkContinuation} onto this instance.
     *
     * @param continuationList A list of {@link WorkContinuation} to combine
     * @return The instance of {@link WorkContinuation} used to combine the input continuations
     * together
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract @NonNull
    WorkContinuation combineWith(@NonNull List<WorkContinuation> continuationList);

    /**
     * Create a new {@link WorkContinuation} that depends on the current
     * {@link WorkContinuation}.
     *
     * @param work The {@link OneTimeWorkRequest} to run
     * @return A new instance of {@link WorkContinuation} that represents the new work enqueued with
     * this continuation.
     */
    public final @NonNull WorkContinuation then(@NonNull OneTimeWorkRequest work) {
        // A single request becomes a one-element immutable list, so thenAll alone defines the
        // behaviour of both methods.
        return thenAll(Collections.singletonList(work));
    }

    /**
     * Create a new {@link WorkContinuation} that depends on the current
     * {@link WorkContinuation}.
     *
     * @param work The {@link List} of {@link OneTimeWorkRequest}s to enqueue.
     * @return The instance of {@link WorkContinuation} used to enqueue the input list of
     * {@link OneTimeWorkRequest}s.
     * @see #then(OneTimeWorkRequest)
     */
    public abstract @NonNull WorkContinuation thenAll(@NonNull List<OneTimeWorkRequest> work);

    /**
     * Enqueues this {@link WorkContinuation}.
     *
     * @return A {@link ListenableFuture} for a {@code void} result.
     */
    public abstract @NonNull ListenableFuture<Void> enqueue();
}
