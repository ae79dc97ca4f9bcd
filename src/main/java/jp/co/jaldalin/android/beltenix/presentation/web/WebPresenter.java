/*
 * Drives the card screen's two server calls and reports their results to the view.
 * requestGetCardInfoList fetches the card list, stores it in the use case and then notifies the
 * view. That callback carries no data, so the list is available through the use case.
 * requestPostConfirmCard builds its request parameters from the use case and gives the repository
 * the IO and UI schedulers plus local success and failure callback objects. The use case is the
 * state the two calls share, and errors from either call reach showError.
 */
package jp.co.jaldalin.android.beltenix.presentation.web;

import rx.functions.Action1;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.Base;
import jp.co.jaldalin.android.beltenix.data.entity.api.CardInfo;
import jp.co.jaldalin.android.beltenix.data.entity.api.ConfirmedCardInfo;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.presentation.mypage.WebUseCase;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

import kotlin.jvm.functions.Function1;

public final class WebPresenter implements WebContract.Presenter {

    // region Fields

    private final ApiRepositoryImpl mRepository;

    private final WebContract.View mView;

    private final BaseSchedulerProvider mSchedulerProvider;

    private final WebUseCase mUseCase;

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
    public WebPresenter(@NonNull ApiRepositoryImpl repository,
                              @NonNull WebContract.View view,
                              @NonNull BaseSchedulerProvider schedulerProvider,
                              @NonNull WebUseCase useCase) {
        mRepository = repository;
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mUseCase = useCase;

        // Registration comes last, after all fields are set, so the view can call back into a
        // fully built presenter.
        mView.setPresenter(this);

    }

    // endregion

    // region BasePresenter Implementation

    @Override
    public void observeLiveData(@NonNull LifecycleOwner lifecycleOwner) {
        WebContract.Presenter.DefaultImpls.observeLiveData(this, lifecycleOwner);
    }

    @Override
    public void start() {
        mRepository.initService();
    }

    // endregion

        /**
         * カード一覧HTTP通信
         *
         * @param activity
         */
        @Override
        public void requestGetCardInfoList(@NonNull BaseActivity activity) {
            // アクセストークンを取得
            String authorizationParameter = mRepository.getAuthorizationParameter();

            // ActivityBinder.bindToLifecycle takes the activity along with the request; the activity
            // is passed in so the result handling can use it.
            a5.ActivityBinder.bindToLifecycle(
                    activity, mRepository.requestGetCardInfoList(authorizationParameter))
                    // 通信の実行スレッドを IO に設定
                    .subscribeOn(mSchedulerProvider.io())

                    // 結果の後処理を UI に設定
                    .observeOn(mSchedulerProvider.ui())

                    // 完了したときの処理の結果をヴューに通知
                    .subscribe(new Action1() {
                                 @Override
                                 public void call(Object o) {
                                     // This is an unchecked cast of the raw Action1 argument, and
                                     // a value that is not a list throws ClassCastException.
                                     List<CardInfo> cardInfoList = (List<CardInfo>) o;

                                     // The list is stored before the view is notified, so anything
                                     // that reads it from the use case in reaction to
                                     // onRecievedCardInfoList sees the new data.
                                     mUseCase.setCardInfoList(cardInfoList);

                                     mView.onRecievedCardInfoList();
                                 }
                             },

                            // エラーの結果をヴューに通知
                            new Action1() {
                                @Override
                                public void call(Object o) {
                                    // The message is logged only when it is non-null, while the
                                    // view always receives the Throwable.
                                    Throwable throwable = (Throwable) o;
                                    String message = throwable.getMessage();
                                    if (message != null) {
                                        Log.e("GetCardInfoList:", message);
                                    }
                                    mView.showError(throwable);
                                }
                            });
        }

        /**
         *カード確認
         *
         * @param activity
         */
        @Override
        public void requestPostConfirmCard(@NonNull BaseActivity activity) {
            // アクセストークンを取得
            String authorizationParameter = mRepository.getAuthorizationParameter();

            /*コールバック処理を実装する*/

            //API実行成功
            final class ConfirmCardSuccess extends kotlin.jvm.internal.Lambda implements Function1 {

                ConfirmCardSuccess() {
                    // Arity 1 matches Function1, since invoke receives the single value the
                    // repository passes.
                    super(1);
                }

                /**
                 * The view's success callback takes no arguments, so only the fact of success
                 * reaches it. invoke returns Unit, as a Kotlin Function1 callback expects.
                 */
                @Override
                public Object invoke(Object o) {

                    /*APIからのレスポンス取得*/
                    Base<ConfirmedCardInfo> response = (Base<ConfirmedCardInfo>)o;

                    mView.onRecievedPostConfirmCard();

                    // Returns Unit as the invoke result.
                    return kotlin.Unit.INSTANCE;
                }
            }
            
            //API実行失敗
            final class ConfirmCardFailure extends kotlin.jvm.internal.Lambda implements Function1 {

                ConfirmCardFailure() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {

                    // The failure value is cast to Throwable and handed to the view without
                    // logging, unlike the error path of the list request.
                    Throwable thr = (Throwable)o;

                    mView.showError(thr);
                    return kotlin.Unit.INSTANCE;
                }
            }

            // The use case builds the request parameters at call time. The local callback classes
            // hold this presenter, so they can still reach mView whenever the repository invokes
            // them.
            mRepository.requestConfirmCard(authorizationParameter,
                    //リクエスト用のparameterをUseCaseから生成する
                    mUseCase.createRequestParameterPostConfirmCard(),
                    mSchedulerProvider.io(),
                    mSchedulerProvider.ui(),
                    new ConfirmCardSuccess(),
                    new ConfirmCardFailure());
        }
}
