/*
 * Loads the camera upload history and reports the outcome to the view. The constructor stores its
 * collaborators and registers itself with the view, and start initializes the repository service.
 * requestGetCameraUploadHistoryList reads the authorization value, sends the request and maps the
 * response through HttpResultFuncNothingCode. It runs the call on the IO scheduler and delivers
 * either the list or the error to the view on the UI scheduler.
 */
package jp.co.jaldalin.android.beltenix.presentation.uploadHistory;

import rx.functions.Action1;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import kotlin.collections.CollectionsKt;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.UploadHistory;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.data.repository.HttpResultFuncNothingCode;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

public final class UploadHistoryListPresenter implements UploadHistoryListContract.Presenter {

    // region Fields

    private final ApiRepositoryImpl mRepository;

    private final UploadHistoryListContract.View mView;

    private final BaseSchedulerProvider mSchedulerProvider;

    private final UploadHistoryListUseCase mUseCase;

    // endregion

    // region Constructor

    /**
     * Constructor
     *
     * @param repository
     * @param view
     * @param schedulerProvider
     * @param useCase
     */
    public UploadHistoryListPresenter(@NonNull ApiRepositoryImpl repository,
                                      @NonNull UploadHistoryListContract.View view,
                                      @NonNull BaseSchedulerProvider schedulerProvider,
                                      @NonNull UploadHistoryListUseCase useCase) {
        mRepository = repository;
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mUseCase = useCase;

        // Registration comes last, after every field is set, so the view can call back into a
        // fully built presenter.
        mView.setPresenter(this);
    }

    // endregion

    // region BasePresenter Implementation

    @Override
    public void observeLiveData(@NonNull LifecycleOwner lifecycleOwner) {
        UploadHistoryListContract.Presenter.DefaultImpls.observeLiveData(this, lifecycleOwner);
    }

    @Override
    public void start() {
        mRepository.initService();
    }

    // endregion

    // region UploadHistoryListContract.Presenter Implementation

    /**
     * アップロード履歴一覧HTTP通信
     *
     * @param activity
     */
    @Override
    public void requestGetCameraUploadHistoryList(@NonNull BaseActivity activity) {
        // The value is read on each call rather than cached, so each request uses the value
        // current at that moment.
        String authorizationParameter = mRepository.getAuthorizationParameter();

        // アップロード履歴一覧のリクエストを呼ぶ
        mRepository
                .requestGetCameraUploadHistoryList(authorizationParameter)

                // 結果をエラー付きで取り出す
                .map(new HttpResultFuncNothingCode<>(activity))

                // 通信の実行スレッドを IO に設定
                .subscribeOn(mSchedulerProvider.io())

                // 結果の後処理を UI に設定
                .observeOn(mSchedulerProvider.ui())

                // 完了したときの処理の結果をヴューに通知
                .subscribe(new Action1() {
                             @Override
                             public void call(Object o) {
                                 // The raw Action1 passes the value as Object, and the cast
                                 // assumes the mapped stream emits a list. A value that is not a
                                 // list throws ClassCastException here.
                                 List<UploadHistory> uploadHistoryList = (List<UploadHistory>) o;

                                 // toMutableList gives the view its own mutable copy, so the view
                                 // can change it without touching the emitted list.
                                 mView.receivedAfterGetUploadHistoryList(CollectionsKt.toMutableList(uploadHistoryList));
                             }
                         },

                        // エラーの結果をヴューに通知
                        new Action1() {
                            @Override
                            public void call(Object o) {
                                Throwable throwable = (Throwable) o;
                                // The message is logged only when it is present, but the view is
                                // told about every error.
                                String message = throwable.getMessage();
                                if (message != null) {
                                    Log.e("UploadHistoryList:", message);
                                }
                                mView.showError(throwable);
                            }
                        });
    }

    // endregion

}
