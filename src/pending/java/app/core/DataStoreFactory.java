/*
 * Assembles a DataStoreWrapper from a corruption handler, migrations, a coroutine scope and a task
 * runner. A no-op handler is used when none is given, and the handler, the migrations and the
 * adapted runner all end up in one DataStoreConfig.
 */
package app.core;

import app.photo.MigrationUtils;
import app.task2.TaskRunner;
import app.task2.TaskRunnerAdapter;
import kotlin.jvm.internal.Intrinsics;
import coroutines.CoroutineScope;
import datastore.CorruptionHandler;
import datastore.DataStoreConfig;
import datastore.MigrationList;
import fallbacks.NoOpHandler;
import preferences.DataStoreWrapper;
import storagehandlers.Handler;

import java.util.List;

public abstract
class DataStoreFactory {
    public static DataStoreWrapper createDataStore(Handler handler, List list, CoroutineScope scope, TaskRunner taskRunner) {
        // Throws before anything is built when migrations or scope is null; handler and taskRunner
        // get no such check.
        Intrinsics.checkNotNullParameter(list, "migrations");
        Intrinsics.checkNotNullParameter(scope, "scope");

        TaskRunnerAdapter taskRunnerAdapter = new TaskRunnerAdapter(taskRunner, 9);
        CorruptionHandler corruptionHandler = handler != null ? handler : new NoOpHandler();

        // The caller's migrations are not passed directly but wrapped in a MigrationList, whose
        // second argument is null here.
        List list2 = MigrationUtils.listOf(new MigrationList(list, null));
        DataStoreConfig config = new DataStoreConfig(taskRunnerAdapter, list2, corruptionHandler, scope);
        return new DataStoreWrapper(config);
    }
}
