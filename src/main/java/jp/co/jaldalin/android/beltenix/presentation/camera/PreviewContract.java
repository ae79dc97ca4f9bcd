/*
 * Declares the view and presenter pair for the camera preview's upload check. The presenter takes
 * the file and patient details, and the view gets back either the server's JSON reply with the
 * file path or the failure.
 */
package jp.co.jaldalin.android.beltenix.presentation.camera;

import androidx.lifecycle.LifecycleOwner;

import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;

public final class PreviewContract {

    public interface View extends BaseView<Presenter> {

        /**
         * The file path is passed back with the JSON so the view knows which file the reply
         * belongs to.
         */
        void recievedAfterUploadCheck(String json, String filePath);

        void showError(Throwable throwable);
    }

    public interface Presenter extends BasePresenter {

        void requestUploadCheck(BaseActivity activity, String fileName, String filePath, String selectedPatientId, String comment);

        /**
         * Forwards observeLiveData to the shared default in BasePresenter, so implementers can
         * delegate to it instead of writing their own.
         */
        final class DefaultImpls {
            public static void observeLiveData(Presenter presenter, LifecycleOwner lifecycleOwner) {
                BasePresenter.DefaultImpls.observeLiveData(presenter, lifecycleOwner);
            }
        }
    }
}
