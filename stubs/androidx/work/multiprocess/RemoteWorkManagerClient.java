// Stands in for work-multiprocess's RemoteWorkManagerClient (not served): runs each call on this process's WorkManager.
package androidx.work.multiprocess;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkQuery;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.WorkProgressUpdater;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import work.remote.WorkContinuation;

/**
 * The library's RemoteWorkManagerClient binds to the library's RemoteWorkManagerService and sends
 * each call over that binding; here nothing is bound, and each returned future completes from the
 * local operation itself.
 */
public class RemoteWorkManagerClient extends RemoteWorkManager {
    private final Context context;
    private final WorkManagerImpl wm;

    public RemoteWorkManagerClient(Context context, WorkManagerImpl wm) {
        this.context = context;
        this.wm = wm;
    }

    static ListenableFuture<Void> done(Operation op) {
        SettableFuture<Void> future = SettableFuture.create();
        ListenableFuture<Operation.State.SUCCESS> result = op.getResult();
        result.addListener(() -> {
            try {
                result.get();
                future.set(null);
            } catch (Exception e) {
                future.setException(e.getCause() != null ? e.getCause() : e);
            }
        }, Runnable::run);
        return future;
    }

    @Override public WorkContinuation beginWithAll(List<OneTimeWorkRequest> work) {
        return new Continuation(wm.beginWith(work));
    }

    @Override public WorkContinuation beginUniqueWorkWith(String name, ExistingWorkPolicy policy, List<OneTimeWorkRequest> work) {
        return new Continuation(wm.beginUniqueWork(name, policy, work));
    }

    @Override public ListenableFuture<Void> enqueue(WorkRequest work) {
        return done(wm.enqueue(work));
    }

    @Override public ListenableFuture<Void> enqueueAll(List<WorkRequest> work) {
        return done(wm.enqueue(work));
    }

    @Override public ListenableFuture<Void> enqueueUniqueWorkWith(String name, ExistingWorkPolicy policy, List<OneTimeWorkRequest> work) {
        return done(wm.enqueueUniqueWork(name, policy, work));
    }

    @Override public ListenableFuture<Void> enqueueUniquePeriodicWork(String name, ExistingPeriodicWorkPolicy policy, PeriodicWorkRequest work) {
        return done(wm.enqueueUniquePeriodicWork(name, policy, work));
    }

    @Override public ListenableFuture<Void> cancelWorkById(UUID id) {
        return done(wm.cancelWorkById(id));
    }

    @Override public ListenableFuture<Void> cancelUniqueWork(String name) {
        return done(wm.cancelUniqueWork(name));
    }

    @Override public ListenableFuture<Void> cancelAllWorkByTag(String tag) {
        return done(wm.cancelAllWorkByTag(tag));
    }

    @Override public ListenableFuture<List<WorkInfo>> getWorkInfos(WorkQuery query) {
        return wm.getWorkInfos(query);
    }

    @Override public ListenableFuture<Void> setProgress(UUID id, Data data) {
        return new WorkProgressUpdater(wm.getWorkDatabase(), wm.getWorkTaskExecutor()).updateProgress(context, id, data);
    }

    @Override public ListenableFuture<Void> updateWorkSpec(WorkSpec workSpec) {
        throw new UnsupportedOperationException("updateWorkSpec is not available in process");
    }

    @Override public ListenableFuture<Void> pruneWork() {
        return done(wm.pruneWork());
    }

    static class Continuation extends WorkContinuation {
        final androidx.work.WorkContinuation continuation;

        Continuation(androidx.work.WorkContinuation continuation) {
            this.continuation = continuation;
        }

        @Override public WorkContinuation combineWith(List<WorkContinuation> list) {
            List<androidx.work.WorkContinuation> all = new ArrayList<>();
            for (WorkContinuation c : list) all.add(((Continuation) c).continuation);
            return new Continuation(androidx.work.WorkContinuation.combine(all));
        }

        @Override public WorkContinuation thenAll(List<OneTimeWorkRequest> work) {
            return new Continuation(continuation.then(work));
        }

        @Override public ListenableFuture<Void> enqueue() {
            return done(continuation.enqueue());
        }
    }
}
