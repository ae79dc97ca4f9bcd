/*
 * Declares the contract for the family list screen. The view asks the presenter to fetch the
 * user's own data together with the family data. It learns the outcome through receivedAfter or
 * showError, and then reads display rows through the two list getters. DefaultImpls holds the
 * observeLiveData body that presenters forward to.
 */
package jp.co.jaldalin.android.beltenix.presentation.family;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData;
import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;

import kotlin.jvm.internal.Intrinsics;

public final class FamilyListContract {

    public interface Presenter extends BasePresenter {

        void fetchMyDataAndFamilyData();

        List<FamilyData.Info> getListInfoForFamily();

        List<FamilyData.Info> getListInfoForSelf();

        final class DefaultImpls {
            public static void observeLiveData(Presenter presenter, LifecycleOwner lifecycleOwner) {
                if (lifecycleOwner == null) {
                    Intrinsics.checkNotNullParameter(null, "lifecycleOwner");
                    throw null;
                }
                BasePresenter.DefaultImpls.observeLiveData(presenter, lifecycleOwner);
            }
        }
    }

    public interface View extends BaseView<Presenter> {

        void receivedAfter();

        void showError(Throwable t);
    }
}
