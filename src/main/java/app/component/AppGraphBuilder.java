package app.component;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component (AppGraph) under one activity-retained child. The graph binds
 * nothing from the activity itself, so the activity is only kept.
 */
public final class AppGraphBuilder implements ActivityComponentBuilder {
    public final SingletonComponent singletonComponent;
    public final SubComponent subComponent;
    public Activity activity;

    public AppGraphBuilder(SingletonComponent singletonComponent, SubComponent subComponent) {
        this.singletonComponent = singletonComponent;
        this.subComponent = subComponent;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        // Only stored; build() ignores it.
        this.activity = activity;
        return this;
    }

    @Override
    public final ActivityComponent build() {
        // Each call makes a new AppGraph sharing the two parents given to the constructor.
        return new AppGraph(singletonComponent, subComponent);
    }
}
