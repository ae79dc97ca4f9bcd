/*
 * Receives the results of two single-value requests for the top screen's view model, and classId
 * picks the branch. Id 0 checks a fetched AppVersion against the device and the installed app. Any
 * other id publishes a list of registration cards. On a version result it first compares the OS
 * release with the minimum, then the installed versionName with the latest. Only when the app is
 * behind does it read the stored next-prompt time and raise showDialogLiveData. On errors, id 0
 * does nothing beyond the null check, while other ids show a dialog built from the throwable.
 */
package app.compose.top;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import app.core.StorageKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.jaldalin.android.beltenix.common.dataclass.GeneralDialogContent;
import jp.co.jaldalin.android.beltenix.presentation.top.TopViewModel;

import app.prefs.LastDisplayedDateAppVersionNotice;

import kotlin.jvm.internal.Intrinsics;

import app.model.AppVersion;
import app.model.OnCall;
import app.model.RegistrationCard;

import prefs.SharedPrefs;

import app.version.Version;

public final class CheckVersionCallback extends io.reactivex.rxjava3.observers.DisposableSingleObserver {
    /**
     * Selects the branch in onError and onSuccess: 0 for the version check, anything else for the
     * card list.
     */
    public final int classId;
    public final TopViewModel model;

    public CheckVersionCallback(TopViewModel topViewModel, int i) {
        this.classId = i;
        this.model = topViewModel;
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(th, "e");
                break;
            default:
                Intrinsics.checkNotNullParameter(th, "e");
                MutableLiveData dialogContent = this.model.dialogContent;
                GeneralDialogContent generalDialogContent = this.model.toDialogContent(th);
                // toDialogContent may yield null for throwables it cannot map, so the view model's
                // default error dialog is used instead.
                if (generalDialogContent == null) {
                    generalDialogContent = this.model.defaultErrorDialog;
                }
                dialogContent.setValue(generalDialogContent);
                break;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.classId) {
            case 0: {
                AppVersion appVersion = (AppVersion) obj;
                Intrinsics.checkNotNullParameter(appVersion, "t");
                TopViewModel topViewModel = this.model;
                app.model.Version androidVersion = appVersion.androidVersion;
                // Without an Android entry there is nothing to compare, so no dialog appears and
                // loading is left unchanged.
                if (androidVersion != null) {
                    String latestAppVersion = androidVersion.latestAppVersion;
                    // Missing version strings become empty strings before they are wrapped in
                    // Version.
                    if (latestAppVersion == null) {
                        latestAppVersion = "";
                    }
                    String minimumOsVersion = androidVersion.minimumOsVersion;
                    if (minimumOsVersion == null) {
                        minimumOsVersion = "";
                    }
                    String release = Build.VERSION.RELEASE;
                    Intrinsics.checkNotNullExpressionValue(release, "RELEASE");
                    // A -1 result, which this code reads as lower, stops the check when the device
                    // OS is below the minimum; any other result goes on.
                    if (new Version(release).compareVersions(new Version(minimumOsVersion)) != -1) {
                        try {
                            PackageInfo packageInfo = topViewModel.context.getPackageManager().getPackageInfo(topViewModel.context.getPackageName(), 0);
                            Intrinsics.checkNotNullExpressionValue(packageInfo, "getPackageInfo(...)");
                            String versionName = packageInfo.versionName;
                            Version latestVersion = new Version(latestAppVersion);
                            Intrinsics.checkNotNull(versionName);
                            if (new Version(versionName).compareVersions(latestVersion) == -1) {
                                topViewModel.loading = true;
                                SharedPrefs sharedPrefs = topViewModel.sharedPreferenceService;
                                StorageKey storageKey = LastDisplayedDateAppVersionNotice.INSTANCE;
                                sharedPrefs.getClass();
                                String key = storageKey.getStorageKey();
                                // The stored value is compared with new Date().getTime(), so it is
                                // an epoch time in milliseconds, and a key never written reads as
                                // 0. Example: a stored 1,000 with a current time of 5,000 shows
                                // the dialog, while a stored time later than now leaves it hidden
                                // with loading still true.
                                long nextPromptTime = sharedPrefs.prefs.getLong(key, 0L);
                                // Show the update dialog unless it was postponed to a later time.
                                if (nextPromptTime <= new Date().getTime() || nextPromptTime == 0) {
                                    topViewModel.showDialogLiveData.setValue(true);
                                }
                            } else {
                                topViewModel.loading = false;
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            default: {
                // Publishes the full list to cards, then a filtered copy to cardsLiveData holding
                // only cards whose on-call reservation exists and has needShowPopOver set. An
                // empty input yields two empty lists.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "t");
                this.model.cards.setValue(list);
                ArrayList popoverCards = new ArrayList();
                for (Object item : list) {
                    OnCall onCall = ((RegistrationCard) item).oncallReservation;
                    if (onCall != null && onCall.needShowPopOver) {
                        popoverCards.add(item);
                    }
                }
                this.model.cardsLiveData.setValue(popoverCards);
                break;
            }
        }
    }
}
