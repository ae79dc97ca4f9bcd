/*
 * RxJava mapper that turns a trigger into a clinic resource request. Id 0 maps a Unit to a fresh
 * fetchResource Single. Any other id takes a social login result and fetches the resource. It then
 * delays the emission by 1000 ms on the computation scheduler and pairs the emitted value with the
 * login result through TopLoginResultMapper id 0.
 */
package app.compose.top;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import jp.co.jaldalin.android.beltenix.presentation.top.TopViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.auth.SocialLoginResult;


import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

public final class TopStateMapper implements io.reactivex.rxjava3.functions.Function {
    public final int classId;
    public final TopViewModel model;

    public TopStateMapper(TopViewModel topViewModel, int i) {
        this.classId = i;
        this.model = topViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                return this.model.clinicRepository.fetchResource();
            default:
                SocialLoginResult socialLoginResult = (SocialLoginResult) obj;
                Intrinsics.checkNotNullParameter(socialLoginResult, "socialLoginResult");
                Single resource = this.model.clinicRepository.fetchResource();
                TimeUnit unit = TimeUnit.MILLISECONDS;
                Scheduler scheduler = io.reactivex.rxjava3.schedulers.Schedulers.computation();
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                // Because of the delay, the value is emitted on a computation thread, so
                // subscribers that write LiveData must switch to the main thread.
                return resource.delay(1000, unit, scheduler).map(new TopLoginResultMapper(socialLoginResult, 0));
        }
    }
}
