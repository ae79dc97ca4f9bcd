package app.component;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component (AppComponent) for one view-model creation. No view model of
 * the app reads a SavedStateHandle, so the handle and lifecycle are only kept.
 */
public final class AppComponentBuilder implements ViewModelComponentBuilder {
    public final SingletonComponent singletonComponent;
    public final SubComponent subComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public AppComponentBuilder(SingletonComponent singletonComponent, SubComponent subComponent) {
        this.singletonComponent = singletonComponent;
        this.subComponent = subComponent;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // Only stored; build() never passes it on, so AppComponent never sees this handle.
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        // Every build() makes a new AppComponent under the same singleton and activity-retained
        // parents.
        return new AppComponent(singletonComponent, subComponent);
    }
}
