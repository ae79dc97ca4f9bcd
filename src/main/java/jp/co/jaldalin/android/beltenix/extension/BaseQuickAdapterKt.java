/*
 * Searches the activity's attached fragments for one whose view hierarchy root is the given row
 * view. If that fragment is a ProfileImageFragment, it receives the row's patient ID, gender and
 * age. The scan follows getFragments() order and stops at the first match; with no match, or a
 * match of another type, nothing happens.
 */
package jp.co.jaldalin.android.beltenix.extension;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Iterator;

import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;
import jp.co.jaldalin.android.beltenix.view.fragment.ProfileImageFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * BaseQuickAdapterの拡張ファイル
 *
 */
public final class BaseQuickAdapterKt {

    /**
     * The adapter argument is only null-checked and otherwise unused; each of the four arguments
     * throws NullPointerException when null.
     */
    public static final void convertProfileImage(BaseQuickAdapter<FamilyData.Info, BaseViewHolder> $this$convertProfileImage, View itemView, FamilyData.Info info, BaseActivity activity) {
        if ($this$convertProfileImage == null) {
            Intrinsics.checkNotNullParameter(null, "$this$convertProfileImage");
            throw null;
        }

        if (itemView == null) {
            Intrinsics.checkNotNullParameter(null, "itemView");
            throw null;
        }

        if (info == null) {
            Intrinsics.checkNotNullParameter(null, "info");
            throw null;
        }

        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }

        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
        Iterable fragments = supportFragmentManager.getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "activity.supportFragmentManager.fragments");

        Object element;
        Iterator iterator = fragments.iterator();

        // Runs once: the inner search always breaks out, and the return below ends the method.
        while(true) {
            Fragment fragment;

            // 行のルートビューを持つフラグメントを探す
            while(true) {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }

                element = iterator.next();
                fragment = (Fragment)element;
                Intrinsics.checkNotNullExpressionValue(fragment, "fragment");
                View view = fragment.getView();
                // getRootView climbs to the topmost view, so a fragment matches when itemView is
                // that root; fragments with no view yet give null and never match a non-null
                // itemView.
                if (view != null) {
                    view = view.getRootView();
                } else {
                    view = null;
                }

                if (Intrinsics.areEqual(view, itemView)) {
                    break;
                }
            }

            fragment = (Fragment)element;

            ProfileImageFragment profileImageFragment;
            // instanceof is false for null, so a failed search reaches no call.
            if (fragment instanceof ProfileImageFragment) {
                profileImageFragment = (ProfileImageFragment)fragment;
            } else {
                profileImageFragment = null;
            }

            if (profileImageFragment != null) {
                profileImageFragment.setPatientInformation(info.getPatientId(), info.getGender(), info.getAge());
            }

            return;
        }
    }
}
