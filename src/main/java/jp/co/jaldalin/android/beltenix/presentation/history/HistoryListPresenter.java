/*
 * Fetches one page of visit history for either the signed-in patient or a family member. Both
 * requests go through one shared subscribe helper. The helper ties the request to the given
 * activity, runs it off the main thread and passes the page or the error to the view. Offsets are
 * passed through to the repository unchanged.
 */
package jp.co.jaldalin.android.beltenix.presentation.history;

import rx.Observable;
import rx.functions.Action1;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import jp.co.jaldalin.android.beltenix.data.entity.api.ContainOffsetHistory;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

/**
 * Asks the repository for a page of the visit history and hands the result or the error to the
 * view.
 */
public final class HistoryListPresenter implements HistoryListContract.Presenter {

    private final ApiRepositoryImpl mRepository;

    private final HistoryListContract.View mView;

    private final BaseSchedulerProvider mSchedulerProvider;

    /**
     * The constructor registers the presenter with the view, so the view can only reach its
     * presenter once this has run.
     */
    public HistoryListPresenter(ApiRepositoryImpl mRepository, HistoryListContract.View mView, BaseSchedulerProvider mSchedulerProvider) {
        this.mRepository = mRepository;
        this.mView = mView;
        this.mSchedulerProvider = mSchedulerProvider;
        mView.setPresenter(this);
    }

    @Override
    public void observeLiveData(LifecycleOwner lifecycleOwner) {
        // Has no observers of its own; it only forwards to the contract's default implementation.
        HistoryListContract.Presenter.DefaultImpls.observeLiveData(this, lifecycleOwner);
    }

    @Override
    public void start() {
        // Prepares the repository's service, which both history requests use.
        this.mRepository.initService();
    }

    @Override
    public void requestSelfHistory(BaseActivity activity, Integer offset) {
        ApiRepositoryImpl repository = this.mRepository;
        // The same authorization parameter serves both requests; only the repository method and
        // the patient id differ.
        subscribe(activity, repository.requestSelfHistories(repository.getAuthorizationParameter(), offset));
    }

    @Override
    public void requestFamilyHistory(BaseActivity activity, String patientId, Integer offset) {
        ApiRepositoryImpl repository = this.mRepository;
        subscribe(activity, repository.requestFamilyHistories(repository.getAuthorizationParameter(), patientId, offset));
    }

    /**
     * Both requests share this path, so one error log and one delivery rule cover self and family
     * history alike. The request is bound to the activity before the schedulers are applied.
     */
    private void subscribe(BaseActivity activity, Observable<jp.co.jaldalin.android.beltenix.data.entity.api.Base<ContainOffsetHistory>> request) {
        // The request runs on the io scheduler and its result is delivered on the ui scheduler.
        a5.ActivityBinder.bindToLifecycle(activity, request)
                .subscribeOn(this.mSchedulerProvider.io())
                .observeOn(this.mSchedulerProvider.ui())
                .subscribe(new Action1<ContainOffsetHistory>() {
                    @Override
                    public void call(ContainOffsetHistory history) {
                        // Each page goes to the view as it arrives; the presenter keeps no list,
                        // so appending pages is the view's job.
                        HistoryListPresenter.this.mView.receivedHistory(history);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        String message = throwable.getMessage();
                        // Log.e throws on a null message, so the log line is skipped when there is
                        // no message. The view still gets the error.
                        if (message != null) {
                            Log.e("GetHistory:", message);
                        }
                        HistoryListPresenter.this.mView.showError(throwable);
                    }
                });
    }
}
