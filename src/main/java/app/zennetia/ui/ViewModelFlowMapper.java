/*
 * Maps each Unit signal from an RxJava stream to a new call on the view model's family repository,
 * so every upstream emission triggers a fresh fetch. Both kinds behave the same.
 */
package app.zennetia.ui;

import jp.co.jaldalin.android.beltenix.presentation.zennetia.ZenneTiaListViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.repository.ResourceRepository;

import io.reactivex.rxjava3.functions.Function;

import kotlin.Unit;

public final class ViewModelFlowMapper implements Function {

    public final int kind;
    public final ZenneTiaListViewModel viewModel;

    public ViewModelFlowMapper(ZenneTiaListViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object o) {
        // The cast happens before the null check, so a non-Unit item fails with a
        // ClassCastException.
        Unit it = (Unit) o;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                return ((ResourceRepository) viewModel.familyRepository).fetchResource();
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                return ((ResourceRepository) viewModel.familyRepository).fetchResource();
        }
    }
}
