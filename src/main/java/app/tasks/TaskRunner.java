/*
 * Runs one deferred task, picked by an integer kind, as a Runnable, so that many small jobs can
 * share one class. The constructor stores a kind, a target and an argument, and run() switches on
 * the kind, casts target and argument to the types that case expects, and does the work. Two
 * longer cases are split into private helpers: one notifies table observers, the other provides a
 * value once. Each case reads only its own pair of objects, and the instance holds no other state.
 * Any kind without its own case falls through to the header-logging default.
 */
package app.tasks;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.SparseArray;

import androidx.datastore.preferences.protobuf.j0_2;
import androidx.fragment.app.u1_2;
import androidx.fragment.app.x0_2;
import androidx.profileinstaller.ProfileInstallerInitializer;

import checks.Guards;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;

import exec.SerialExecutor;

import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

import localstore.TargetState;

import org.json.JSONException;
import org.json.JSONObject;

import rpc.AsciiKey;
import rpc.CallStatus;
import rpc.HeaderKey;
import rpc.Headers;

import tags.LogTags;

// Runs one of several deferred tasks; kind selects the task, target and argument are its inputs.
public final class TaskRunner implements Runnable {
    /**
     * Second input of the task. Its type depends on kind and is only known once run() casts it.
     */
    public final Object argument;
    /**
     * First input of the task, usually the object acted on. A wrong type for the chosen kind fails
     * with ClassCastException inside run(), not here.
     */
    public final Object target;
    /**
     * Selects the branch in run(). Kinds 5 and 15 and any value above 26 have no case of their own
     * and reach the default header logging.
     */
    public final int kind;

    /**
     * Stores the three values without checks. Every type check happens later through casts in
     * run().
     */
    public TaskRunner(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 8: hands a list of table names to every registered observer wrapper except those of one
     * observer variant.
     */
    private void notifyObservers() {
        final androidx.room.w_2 tracker = (androidx.room.w_2) target;
        final String[] tables = (String[]) argument;
        int i = androidx.room.u_2.b;
        nullcheck.NullChecks.checkParameter(tracker, "this$0");
        nullcheck.NullChecks.checkParameter(tables, "$tables");
        androidx.room.s_2 router = tracker.b;
        // Passes a copy of the array, so a wrapper that changes its array can't alter the caller's
        // tables or what later wrappers see.
        String[] copy = Arrays.copyOf(tables, tables.length);
        router.getClass();
        nullcheck.NullChecks.checkParameter(copy, "tables");
        // Walks the observer map while holding its monitor, so the walk and any code that also
        // locks this map can't interleave.
        synchronized (router.j) {
            Iterator iterator = router.j.iterator();
            while (true) {
                maps.GuardedIterator itr = (maps.GuardedIterator) iterator;
                if (itr.hasNext()) {
                    Map.Entry entry = (Map.Entry) itr.next();
                    nullcheck.NullChecks.checkValue(entry, "(observer, wrapper)");
                    androidx.room.q_2 observer = (androidx.room.q_2) entry.getKey();
                    androidx.room.r_2 wrapper = (androidx.room.r_2) entry.getValue();
                    switch (((androidx.room.d_2) observer).b) {
                        case 1:
                            // observers of this kind are not notified here
                            break;
                        default:
                            wrapper.b(copy);
                            break;
                    }
                } else {
                    // The method returns only when the iterator is used up. The while(true) has no
                    // other exit.
                    return;
                }
            }
        }
    }

    /**
     * Kind 13: installs a value into a deferred provider exactly once, then passes it to the
     * handler waiting for it.
     */
    private void provideOnce() {
        components.DeferredProvider provider = (components.DeferredProvider) target;
        inject.ValueProvider provided = (inject.ValueProvider) argument;
        // Rejects a second call. The delegate leaves NOT_PROVIDED only through this method.
        if (provider.delegate != components.DeferredProvider.NOT_PROVIDED) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        inject.ProviderHandler handler;
        // Swaps handler and delegate under the provider's lock, so a reader that takes the same
        // lock sees either the old pair or the new one, never a mix.
        synchronized (provider) {
            handler = provider.handler;
            provider.handler = null;
            provider.delegate = provided;
        }
        // Calls the handler after the lock is released, so its code runs without holding the
        // provider's monitor.
        handler.handle(provided);
    }

    @Override
    public void run() {
        int i = kind;
        // Starts at 0 and does two jobs in kind 22: first as the argument of the first StartTask,
        // then as the index of the loop over the two batch lists.
        int delta = 0;
        switch (i) {
            case 0:
                final BackHandlingActivity backHandlingActivity = (BackHandlingActivity) target;
                final BackDispatcher dispatcher = (BackDispatcher) argument;
                nullcheck.NullChecks.checkParameter(backHandlingActivity, "this$0");
                nullcheck.NullChecks.checkParameter(dispatcher, "$dispatcher");
                // Kind 0: registers the back dispatcher as an observer on the activity through its
                // static accessor, after both values pass the null checks.
                BackHandlingActivity._access$addObserverForBackInvoker(backHandlingActivity, dispatcher);
                return;
            case 1:
                final SerialExecutor executor = (SerialExecutor) target;
                final Runnable command = (Runnable) argument;
                executor.getClass();
                // Kind 1: runs the queued command and then lets the serial executor start its next
                // one.
                try {
                    command.run();
                } finally {
                    // In finally, so the queue keeps advancing even when the command throws. The
                    // exception still propagates after scheduleNext returns.
                    executor.scheduleNext();
                }
                return;
            case 2:
                // Kind 2: forwards the sparse array to its dispatcher with the target.
                sparse.SparseDispatcher.dispatch(((sparse.SparseTarget) target), (LongSparseArray) argument);
                return;
            case 3:
                ((fonts.TypefaceCallback) target).deliver((Typeface) argument);
                return;
            case 4:
                final androidx.fragment.app.i_2 transitionInfo = (androidx.fragment.app.j_2) target;
                final u1_2 operation = (u1_2) argument;
                nullcheck.NullChecks.checkParameter(transitionInfo, "$transitionInfo");
                nullcheck.NullChecks.checkParameter(operation, "$operation");
                // Kind 4: runs the transition-info callback, then logs completion only when
                // FragmentManager verbose logging (level 2) is on. Both paths return.
                transitionInfo.a();
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                    return;
                }
                return;
            case 6:
                final String tag = (String) target;
                final strictmode.PolicyViolation violation = (strictmode.PolicyViolation) argument;
                strictmode.ViolationPolicy listener = strictmode.StrictModeState.currentPolicy;
                nullcheck.NullChecks.checkParameter(violation, "$violation");
                // Kind 6: logs the violation with its tag and then throws it, so the thread that
                // runs this task fails with the violation as its cause.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + tag, violation);
                throw violation;
            case 7:
                final ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) target;
                final Context context = (Context) argument;
                initializer.getClass();
                // On API 28 and above the handler comes from AsyncHandlers for the main looper,
                // below that it is a plain main-looper Handler.
                Handler launcher = Build.VERSION.SDK_INT >= 28 ? handlers.AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // nextInt(1000) gives 0..999, so with the added 5000 the ContextTask runs 5000 to
                // 5999 ms later. A draw of 437, for example, posts it at 5437 ms.
                int delay = new Random().nextInt(Math.max(1000, 1));
                launcher.postDelayed(new exec.ContextTask(context, 1), delay + 5000);
                return;
            case 8:
                notifyObservers();
                return;
            case 9:
                // Kind 9 does the same as kind 1, but the command and the executor swap places
                // between target and argument.
                final Runnable command2 = (Runnable) target;
                final SerialExecutor executor2 = (SerialExecutor) argument;
                nullcheck.NullChecks.checkParameter(command2, "$command");
                nullcheck.NullChecks.checkParameter(executor2, "this$0");
                try {
                    command2.run();
                } finally {
                    executor2.scheduleNext();
                }
                return;
            case 10:
                final JobInfoSchedulerService service = (JobInfoSchedulerService) target;
                final JobParameters parameters = (JobParameters) argument;
                int i3 = JobInfoSchedulerService.a;
                // Passing false for wantsReschedule tells the job scheduler the job is done and
                // shouldn't be retried.
                service.jobFinished(parameters, false);
                return;
            case 11:
                // Kind 11: restores a saved token from SharedPreferences into the manager's cache,
                // then completes the TaskCompletionSource.
                final appcheck.AppCheckManager appCheckManager = (appcheck.AppCheckManager) target;
                final TaskCompletionSource result = (TaskCompletionSource) argument;
                appCheckManager.getClass();
                applog.TaggedLogger logger = appcheck.TokenStorage.LOGGER;
                components.LazyValue lazyPreferences = appCheckManager.storage.preferences;
                String s = ((SharedPreferences) lazyPreferences.get()).getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                String str = ((SharedPreferences) lazyPreferences.get()).getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
                appcheck.StoredToken storedToken = null;
                // A token is restored only when both the type string and the token string are
                // present. If either is missing the cache stays as it was.
                if (s != null && str != null) {
                    try {
                        // The parsed type's ordinal picks the decoder: 0 reads the stored JSON
                        // form, 1 wraps the raw string. Any other ordinal only logs.
                        int typeOrdinal = enums.Ordinals.of(tokentypes.TokenTypes.parse(s));
                        if (typeOrdinal == 0) {
                            storedToken = appcheck.StoredToken.fromJson(str);
                        } else if (typeOrdinal == 1) {
                            storedToken = appcheck.StoredToken.fromRaw(str);
                        } else {
                            Log.e(logger.tag, "Reached unreachable section in #retrieveAppCheckToken()", null);
                        }
                    } catch (IllegalArgumentException e) {
                        String v1 = "Failed to parse TokenType of stored token " + " with type [" + s + "] with exception: " + e.getMessage();
                        Log.e(logger.tag, v1, null);
                        // Removes both keys when the type can't be parsed, so the same bad entry
                        // isn't read and logged again on the next restore.
                        SharedPreferences.Editor preferences = ((SharedPreferences) lazyPreferences.get()).edit();
                        preferences.remove("com.google.firebase.appcheck.APP_CHECK_TOKEN");
                        preferences.remove("com.google.firebase.appcheck.TOKEN_TYPE");
                        preferences.apply();
                    }
                }
                // Overwrites the cached token only on success, so a failed restore leaves any
                // token already cached in place.
                if (storedToken != null) {
                    appCheckManager.cachedToken = storedToken;
                }
                // Completes with null on every path through this case, so callers waiting on the
                // restore go on whether or not a token was found.
                result.setResult(null);
                return;
            case 12:
                // Kind 12: saves a token and its type under the same two keys that kind 11 reads
                // back.
                final appcheck.AppCheckManager appCheck = (appcheck.AppCheckManager) target;
                final appcheckapi.TokenBase token = (appcheckapi.TokenBase) argument;
                appcheck.TokenStorage storage = appCheck.storage;
                storage.getClass();
                SharedPreferences.Editor editor;
                // A StoredToken is saved as JSON holding token, receivedAt and expiresIn with type
                // DEFAULT. Any other token is saved as its raw string with type UNKNOWN.
                if (token instanceof appcheck.StoredToken) {
                    SharedPreferences.Editor preferences2 = ((SharedPreferences) storage.preferences.get()).edit();
                    String tokenJson = null;
                    appcheck.StoredToken token2 = (appcheck.StoredToken) token;
                    token2.getClass();
                    try {
                        JSONObject jsonToken = new JSONObject();
                        jsonToken.put("token", token2.token);
                        jsonToken.put("receivedAt", token2.receivedAt);
                        jsonToken.put("expiresIn", token2.expiresIn);
                        tokenJson = jsonToken.toString();
                    } catch (JSONException error2) {
                        Log.e("u9.a", "Could not serialize token: " + error2.getMessage());
                    }
                    // If serialization failed, tokenJson is still null here, and SharedPreferences
                    // treats putString with null as removing the key.
                    editor = preferences2.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", tokenJson);
                    str = "DEFAULT_APP_CHECK_TOKEN";
                } else {
                    editor = ((SharedPreferences) storage.preferences.get()).edit().putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", token.getToken());
                    str = "UNKNOWN_APP_CHECK_TOKEN";
                }
                // Token and type go through one editor and are applied together, so both keys are
                // written as one asynchronous commit.
                editor.putString("com.google.firebase.appcheck.TOKEN_TYPE", str).apply();
                return;
            case 13:
                provideOnce();
                return;
            case 14:
                // Kind 14: adds a dependency to a lazy set. Before the set is resolved the
                // provider itself waits in pending, afterwards its value is added directly.
                final components.LazySet lazySet = (components.LazySet) target;
                final inject.ValueProvider dep = (inject.ValueProvider) argument;
                synchronized (lazySet) {
                    Object variable = dep;
                    Set set;
                    if (lazySet.values == null) {
                        set = lazySet.pending;
                    } else {
                        set = lazySet.values;
                        // Once values exist, the provider is resolved right away, so the set holds
                        // values, not providers.
                        variable = dep.get();
                    }
                    set.add(variable);
                }
                return;
            case 16:
                final threads.ThreadSettings info = (threads.ThreadSettings) target;
                final Runnable command3 = (Runnable) argument;
                // Kind 16: sets the current thread's priority, and the StrictMode policy when one
                // is given, before running the command on the same thread.
                android.os.Process.setThreadPriority(info.priority);
                StrictMode.ThreadPolicy policy = info.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                command3.run();
                return;
            case 17:
                final Callable command4 = (Callable) target;
                final com.google.android.material.datepicker.j_2 task = (com.google.android.material.datepicker.j_2) argument;
                try {
                    // Kind 17: runs the callable and settles the future held by task, with the
                    // result on success or with the exception otherwise. Only Exception is caught,
                    // so an Error escapes unsettled.
                    Object object = command4.call();
                    futures.FutureBase future = (threads.TaskFuture) task.b_2;
                    int i4 = threads.TaskFuture.INIT_MARKER;
                    future.complete(object);
                    return;
                } catch (Exception e) {
                    futures.FutureBase future = (threads.TaskFuture) task.b_2;
                    int i5 = threads.TaskFuture.INIT_MARKER;
                    future.fail(e);
                    return;
                }
            case 18:
                final threads.LimitedExecutor bulkheadExecutor = (threads.LimitedExecutor) target;
                Runnable command5 = (Runnable) argument;
                // Kind 18: runs a command under a bulkhead limit. The permit for this command was
                // taken before it was queued.
                final Semaphore semaphore = bulkheadExecutor.permits;
                try {
                    command5.run();
                } finally {
                    // Releases the permit and then drains in finally, so a throwing command still
                    // frees its slot and lets the next queued command start.
                    semaphore.release();
                    bulkheadExecutor.drain();
                }
                return;
            case 19:
                // Kind 19: forces an upload at HIGHEST priority through the transport engine, then
                // signals the waiting latch.
                final sending.ForcedSendJob watcher = (sending.ForcedSendJob) target;
                final CountDownLatch signal = (CountDownLatch) argument;
                watcher.getClass();
                try {
                    transport.TransportHandle sender = watcher.transport;
                    priority.SendPriority HIGHEST = priority.SendPriority.HIGHEST;
                    if (sender instanceof transport.TransportHandle) {
                        transport.TransportTarget event2 = sender.context.withPriority(HIGHEST);
                        transport.TransportEngine.instance().uploader.upload(event2, 1);
                    } else {
                        String tag2 = LogTags.tagFor("ForcedSender");
                        // Logs the unexpected sender type only when warning logging (level 5) is
                        // enabled for the derived tag.
                        if (Log.isLoggable(tag2, 5)) {
                            Log.w(tag2, String.format("Expected instance of `TransportImpl`, got `%s`.", sender));
                        }
                    }
                } catch (SQLException ignored) {}
                // Reached after a normal return or an SQLException, so a waiter on the latch is
                // released in both cases. Any other exception skips the countDown.
                signal.countDown();
                return;
            case 20:
                final Activity activity = (Activity) target;
                final Runnable runnable = (Runnable) argument;
                // Kind 20: finds or adds the headless stop-observer fragment on a platform
                // Activity and registers the runnable with it.
                client.StopObserverFragment fragment = (client.StopObserverFragment) Guards.castTo(client.StopObserverFragment.class, activity.getFragmentManager().findFragmentByTag("FirestoreOnStopObserverFragment"), "FirestoreOnStopObserverFragment");
                // A fragment that is being removed is replaced rather than reused, because
                // callbacks added to it would be lost along with it.
                if (fragment == null || fragment.isRemoving()) {
                    fragment = new client.StopObserverFragment();
                    activity.getFragmentManager().beginTransaction().add(fragment, "FirestoreOnStopObserverFragment").commitAllowingStateLoss();
                    // Runs the pending add at once, so the fragment is attached before this method
                    // returns instead of on a later frame.
                    activity.getFragmentManager().executePendingTransactions();
                }
                fragment.callbacks.add(runnable);
                return;
            case 21:
                // Kind 21: the same as kind 20, but for the support fragment manager and its own
                // fragment tag.
                final androidx.fragment.app.h0_2 activity2 = (androidx.fragment.app.h0_2) target;
                final Runnable runnable2 = (Runnable) argument;
                client.StopObserverSupportFragment fragment2 = (client.StopObserverSupportFragment) Guards.castTo(client.StopObserverSupportFragment.class, activity2.getSupportFragmentManager().C("FirestoreOnStopObserverSupportFragment"), "FirestoreOnStopObserverSupportFragment");
                if (fragment2 == null || fragment2.isRemoving()) {
                    fragment2 = new client.StopObserverSupportFragment();
                    x0_2 manager = activity2.getSupportFragmentManager();
                    manager.getClass();
                    androidx.fragment.app.a_2 backStackRecord = new androidx.fragment.app.a_2(manager);
                    backStackRecord.c(0, fragment2, "FirestoreOnStopObserverSupportFragment", 1);
                    backStackRecord.f(true);
                    x0_2 supportFragmentManager = activity2.getSupportFragmentManager();
                    supportFragmentManager.x(true);
                    supportFragmentManager.D();
                }
                fragment2.callbacks.add(runnable2);
                return;
            case 22:
                // Kind 22: handles a credential change. It throws first if the coordinator doesn't
                // exist yet.
                final client.StoreClient syncEngine = (client.StoreClient) target;
                final auth.AccountUser user = (auth.AccountUser) argument;
                Guards.ensure(syncEngine.coordinator != null, "SyncEngine not yet initialized");
                logging.DebugLog.log(1, "FirestoreClient", "Credential changed. Current user: %s", new Object[] { user.uid });
                client.SyncCoordinator coordinator = syncEngine.coordinator;
                // The user is compared before being assigned, so the local-store reset runs only
                // for an actual change of user, while the stream restart below runs for every
                // credential change.
                boolean userChanged = !coordinator.currentUser.equals(user);
                coordinator.currentUser = user;
                if (userChanged) {
                    // Every pending waitForPendingWrites source is failed with CANCELLED and the
                    // map is cleared, so nothing waits on the writes of the previous user.
                    HashMap map = coordinator.pendingWaits;
                    Iterator entries = map.entrySet().iterator();
                    while (entries.hasNext()) {
                        Iterator iterator = ((List) ((Map.Entry) entries.next()).getValue()).iterator();
                        while (iterator.hasNext()) {
                            TaskCompletionSource source = (TaskCompletionSource) iterator.next();
                            source.setException(new errors.StoreException("'waitForPendingWrites' task is cancelled due to User change.", errors.StoreErrorCode.CANCELLED));
                        }
                    }
                    map.clear();
                    localstore.LocalCache persistence = coordinator.localStore;
                    // Takes the mutation batches before the user switch and again after the
                    // managers restart, so keys from both users' pending writes get refreshed.
                    List batchesBefore = persistence.mutationQueue.allBatches();
                    persistence.handleUserChange(user);
                    // delta is still 0 here because the loop below hasn't run yet. The second
                    // StartTask uses 1.
                    localstore.StartTask iManager = new localstore.StartTask(persistence, delta);
                    persistence.backend.runTask("Start IndexManager", iManager);
                    localstore.StartTask qManager = new localstore.StartTask(persistence, 1);
                    persistence.backend.runTask("Start MutationQueue", qManager);
                    List batchesAfter = persistence.mutationQueue.allBatches();
                    immutable.PersistentSortedSet changedKeys = model.DocKey.EMPTY_KEYS;
                    // collect the keys touched by the batches from before and after the user change
                    for (; delta < 2; delta++) {
                        Iterator it = ((List) new List[] {
                                batchesBefore,
                                batchesAfter,
                        }[delta]).iterator();
                        while (it.hasNext()) {
                            Iterator iterator2 = ((mutations.Batch) it.next()).changes.iterator();
                            while (iterator2.hasNext()) {
                                changedKeys = changedKeys.insert(((mutations.Change) iterator2.next()).key);
                            }
                        }
                    }
                    coordinator.emitChanges(persistence.documents.documentsFor(changedKeys), null);
                }
                streams.RemoteChannel remoteChannel = coordinator.remoteChannel;
                // Restarts the streams only while the remote channel is active, so an inactive
                // channel isn't started by a credential change.
                if (remoteChannel.active) {
                    logging.DebugLog.log(1, "RemoteStore", "Restarting streams for new credential.");
                    remoteChannel.restartStreams();
                }
                return;
            case 23:
                // Kind 23: applies view changes to the per-target key references and, for changes
                // not served from cache, records a limbo-free snapshot version.
                final localstore.LocalCache persistence2 = (localstore.LocalCache) target;
                final List changes = (List) argument;
                int i6 = localstore.LocalCache.LOAD_MARKER;
                persistence2.getClass();
                Iterator iterator3 = changes.iterator();
                while (iterator3.hasNext()) {
                    localstore.ViewChanges change = (localstore.ViewChanges) iterator3.next();
                    int targetId = change.targetId;
                    holders.PairHolder refs = persistence2.references;
                    immutable.PersistentSortedSet addedKeys = change.added;
                    refs.getClass();
                    j0_2 addedIterator = (j0_2) addedKeys.iterator();
                    while (addedIterator.hasNext()) {
                        model.DocKey key5 = (model.DocKey) addedIterator.next();
                        // Each added key is inserted into both sets of the reference pair as the
                        // same (targetId, key) reference.
                        localstore.KeyReference ref5 = new localstore.KeyReference(targetId, key5);
                        refs.first = ((immutable.PersistentSortedSet) refs.first).insert(ref5);
                        refs.second = ((immutable.PersistentSortedSet) refs.second).insert(ref5);
                    }
                    immutable.PersistentSortedSet removedKeys = change.removed;
                    // Every removed key goes through the limbo update before its references are
                    // removed in the loop below.
                    j0_2 limboIterator = (j0_2) removedKeys.iterator();
                    while (limboIterator.hasNext()) {
                        model.DocKey key4 = (model.DocKey) limboIterator.next();
                        persistence2.backend.referenceDelegate().updateLimbo(key4);
                    }
                    // Walks the removed keys a second time to drop the (targetId, key) reference
                    // from both sets.
                    j0_2 removedIterator = (j0_2) removedKeys.iterator();
                    while (removedIterator.hasNext()) {
                        model.DocKey key3 = (model.DocKey) removedIterator.next();
                        localstore.KeyReference ref3 = new localstore.KeyReference(targetId, key3);
                        refs.first = ((immutable.PersistentSortedSet) refs.first).remove(ref3);
                        refs.second = ((immutable.PersistentSortedSet) refs.second).remove(ref3);
                    }
                    // Only changes that come from the server advance the target. Cached changes
                    // leave its TargetState untouched.
                    if (!change.fromCache) {
                        SparseArray targets = persistence2.targets;
                        TargetState ref2 = (TargetState) targets.get(targetId);
                        // Throws when the target id isn't in the targets array, with the id in the
                        // message.
                        Guards.ensure(ref2 != null, "Can't set limbo-free snapshot version for unknown target: %s", new Object[] { targetId });
                        model.Version remote = ref2.snapshotVersion;
                        // Builds a new TargetState that copies every field and puts the current
                        // snapshotVersion into both version slots.
                        TargetState targetData2 = new TargetState(ref2.target, ref2.targetId, ref2.sequenceNumber, ref2.purpose, remote, remote, ref2.resumeToken, ref2.expectedCount);
                        targets.put(targetId, targetData2);
                        // The in-memory entry is always replaced, but the target cache is written
                        // only when shouldPersist approves the change from ref2 to targetData2.
                        if (localstore.LocalCache.shouldPersist(ref2, targetData2, null)) {
                            persistence2.targetCache.updateTarget(targetData2);
                        }
                    }
                }
                return;
            case 24:
                ((localstore.LocalCache) target).mutationQueue.setStreamToken(((com.google.protobuf.n_2) argument));
                return;
            case 25:
                final holders.PairHolder manager3 = (holders.PairHolder) target;
                final CallStatus status = (CallStatus) argument;
                manager3.getClass();
                // Kind 25: a stream closed by the server. It logs at level 1 for an OK status and
                // at level 2 otherwise, with the stream's identity hash in hex.
                if (status.isOk()) {
                    logging.DebugLog.log(1, ((streams.StreamBase) manager3.second).getClass().getSimpleName(), "(%x) Stream closed.", new Object[] { Integer.valueOf(System.identityHashCode((streams.StreamBase) manager3.second)) });
                } else {
                    logging.DebugLog.log(2, ((streams.StreamBase) manager3.second).getClass().getSimpleName(), "(%x) Stream closed with status: %s.", new Object[] {
                            Integer.valueOf(System.identityHashCode((streams.StreamBase) manager3.second)),
                            status
                    });
                }
                streams.StreamBase stream = (streams.StreamBase) manager3.second;
                // Throws when the stream never started. Otherwise it closes the stream in the
                // Error phase with the received status.
                Guards.ensure(stream.isStarted(), "Can't handle server close on non-started stream!");
                stream.close(streams.StreamPhase.Error, status);
                return;
            case 26:
                final holders.PairHolder listener4 = (holders.PairHolder) target;
                String simpleName = ((streams.StreamBase) listener4.second).getClass().getSimpleName();
                Object[] logArgs = new Object[] {
                        Integer.valueOf(System.identityHashCode((streams.StreamBase) listener4.second)),
                        argument
                };
                // Kind 26: logs each received message with the stream's class name and identity
                // hash, then passes the message to onMessage.
                logging.DebugLog.log(1, simpleName, "(%x) Stream received: %s", logArgs);
                ((streams.StreamBase) listener4.second).onMessage(argument);
                return;
            default:
                // Default case: logs the received headers whose names are in the allowed list.
                // Kinds 5, 15 and any unlisted kind end here.
                final holders.PairHolder callback = ((holders.PairHolder) target);
                final Headers headers = (Headers) argument;
                callback.getClass();
                HashMap aggregate = new HashMap();
                Set headerNames;
                // With no headers, the empty set means nothing is matched and nothing is logged.
                if (headers.size == 0) {
                    headerNames = Collections.emptySet();
                } else {
                    HashSet names = new HashSet(headers.size);
                    for (int i1 = 0; i1 < headers.size; i1++) {
                        // This String constructor makes each byte its own char with a zero high
                        // byte, so ASCII header names come through unchanged.
                        names.add(new String(headers.keyBytes(i1), 0));
                    }
                    headerNames = Collections.unmodifiableSet(names);
                }
                Iterator iterator4 = headerNames.iterator();
                while (iterator4.hasNext()) {
                    String headerName = (String) iterator4.next();
                    // Names are compared in lowercase with Locale.ENGLISH, so the match doesn't
                    // depend on case or on the device locale.
                    if (streams.LoggedHeaders.NAMES.contains(headerName.toLowerCase(Locale.ENGLISH))) {
                        codec.AsciiMarshaller marshaller = Headers.ASCII_MARSHALLER;
                        BitSet validChars = HeaderKey.VALID_CHARS;
                        // Each value is read through an ASCII key built from the original name,
                        // and a repeated name keeps only the last value put into the map.
                        aggregate.put(headerName, (String) headers.get(new AsciiKey(headerName, marshaller)));
                    }
                }
                // Logs only when at least one header matched, so header sets with no allowed name
                // produce no log line.
                if (!aggregate.isEmpty()) {
                    logging.DebugLog.log(1, ((streams.StreamBase) callback.second).getClass().getSimpleName(), "(%x) Stream received headers: %s", new Object[] {
                            Integer.valueOf(System.identityHashCode((streams.StreamBase) callback.second)),
                            aggregate
                    });
                }
                return;
        }
    }
}
