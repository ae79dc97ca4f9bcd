/*
 * Runs the upload check for a previewed file. The use case turns the file and patient details into
 * a parameter map, and the repository sends that map with its authorization parameter. The reply
 * or error is handed to the view on the UI scheduler. start() initialises the repository's
 * service; requestUploadCheck relies on the repository being ready.
 */
package jp.co.jaldalin.android.beltenix.presentation.camera;

import rx.functions.Action1;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewPresenter implements PreviewContract.Presenter {
    private final ApiRepositoryImpl mRepository;
    private final BaseSchedulerProvider mSchedulerProvider;
    private final PreviewUseCase mUseCase;
    private final PreviewContract.View mView;

    public PreviewPresenter(ApiRepositoryImpl repository, PreviewContract.View view, BaseSchedulerProvider schedulerProvider, PreviewUseCase useCase) {
        this.mRepository = repository;
        this.mView = view;
        this.mSchedulerProvider = schedulerProvider;
        this.mUseCase = useCase;
        // Registers with the view during construction, so the view holds its presenter as soon as
        // this object exists.
        view.setPresenter(this);
    }

    @Override // jp.co.jaldalin.android.beltenix.presentation.BasePresenter
    public void observeLiveData(LifecycleOwner lifecycleOwner) {
        PreviewContract.Presenter.DefaultImpls.observeLiveData(this, lifecycleOwner);
    }

    @Override // jp.co.jaldalin.android.beltenix.presentation.BasePresenter
    public void start() {
        this.mRepository.initService();
    }

    @Override // jp.co.jaldalin.android.beltenix.presentation.camera.PreviewContract.Presenter
    public void requestUploadCheck(BaseActivity activity, String fileName, final String filePath, String selectedPatientId, String selectedPatientComment) {
        ApiRepositoryImpl apiRepositoryImpl = this.mRepository;
        // The map is built before subscribing, so the file size is read on the calling thread.
        // Only the request runs on the io scheduler, and both callbacks run on the ui scheduler,
        // where the view may be touched.
        apiRepositoryImpl.requestUploadCheck(apiRepositoryImpl.getAuthorizationParameter(), this.mUseCase.getUploadCheckMap(fileName, filePath, selectedPatientId, selectedPatientComment)).subscribeOn(this.mSchedulerProvider.io()).observeOn(this.mSchedulerProvider.ui()).subscribe(new Action1() {
            @Override // rx.functions.Action1
            public void call(Object obj) {
                // RxJava passes the item as Object; this bridge casts it to String for the typed
                // overload below.
                call((String) obj);
            }

            public final void call(String response) {
                PreviewContract.View view = PreviewPresenter.this.mView;
                // Fails with an exception on a null response instead of handing null to the view.
                Intrinsics.checkNotNullExpressionValue(response, "json");
                // filePath is the captured method argument, not part of the response.
                view.recievedAfterUploadCheck(response, filePath);
            }
        }, new Action1() {
            @Override // rx.functions.Action1
            public void call(Object obj) {
                call((Throwable) obj);
            }

            public final void call(Throwable errorThrowable) {
                String it = errorThrowable.getMessage();
                // Only logs when there is a message, but the view is told about every error.
                if (it != null) {
                    Log.e("UploadCheck:", it);
                }
                PreviewPresenter.this.mView.showError(errorThrowable);
            }
        });
    }
}
