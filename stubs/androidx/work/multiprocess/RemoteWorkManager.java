// Stands in for work-multiprocess's RemoteWorkManager (not served); WorkManagerImpl.getRemoteWorkManager() returns this type.
package androidx.work.multiprocess;

public abstract class RemoteWorkManager extends work.remote.RemoteWorkManager {
}
