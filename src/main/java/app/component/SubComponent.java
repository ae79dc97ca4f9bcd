package app.component;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Child component for fragment, view-model and receiver injection. It draws application bindings
 * from singletonComponent.
 */
public final class SubComponent
        implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
                HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final SingletonComponent singletonComponent;

    /**
     * Wraps InitializerProvider, so the retained lifecycle is created once, through DoubleCheck, rather than
     * a direct constructor call.
     */
    public final Provider initializerProvider;

    public final SubComponent self = this;

    public SubComponent(SingletonComponent singletonComponent) {
        super();
        this.singletonComponent = singletonComponent;
        this.initializerProvider =
                DoubleCheck.provider(new InitializerProvider());
    }

    /** Entry point of the activity component: each activity's AppGraph is built under this child. */
    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new AppGraphBuilder(singletonComponent, this);
    }

    /** The retained lifecycle that is cleared when the activity is finished for good. */
    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) initializerProvider.get();
    }
}
