/*
 * Supplies one of two values from a single owner, picked by switchId. invoke sends even switchIds
 * from 0 to 28 to getViewModelStore, which returns owner.d() as a z0_2. Odd switchIds, and any
 * value above 28 or below 0, go to getViewModelFactory, which returns owner.h() as a d1_2. Inside
 * each helper every case calls the same method on owner, so switchId affects only which helper
 * runs, not what that helper returns.
 */
package app.invoice;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.z0_2;

import b.r_2;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    /**
     * Fixed at construction; only whether it is even and within 0 to 28 matters for the result.
     */
    public final int switchId;
    /**
     * Every call, whatever the switchId, reads from this one owner.
     */
    public final r_2 owner;

    public ViewModelStoreProvider(r_2 owner, int switchId) {
        // Arity 0 matches the argument-free invoke.
        super(0);
        this.switchId = switchId;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Example: switchId 7 is odd and goes to getViewModelFactory, giving owner.h(); switchId
        // 30 is even but falls to default, so it also gives owner.h(); switchId -2 likewise
        // reaches default and owner.h().
        switch (switchId) {
            case 0:
                return getViewModelStore();
            case 1:
                return getViewModelFactory();
            case 2:
                return getViewModelStore();
            case 3:
                return getViewModelFactory();
            case 4:
                return getViewModelStore();
            case 5:
                return getViewModelFactory();
            case 6:
                return getViewModelStore();
            case 7:
                return getViewModelFactory();
            case 8:
                return getViewModelStore();
            case 9:
                return getViewModelFactory();
            case 10:
                return getViewModelStore();
            case 11:
                return getViewModelFactory();
            case 12:
                return getViewModelStore();
            case 13:
                return getViewModelFactory();
            case 14:
                return getViewModelStore();
            case 15:
                return getViewModelFactory();
            case 16:
                return getViewModelStore();
            case 17:
                return getViewModelFactory();
            case 18:
                return getViewModelStore();
            case 19:
                return getViewModelFactory();
            case 20:
                return getViewModelStore();
            case 21:
                return getViewModelFactory();
            case 22:
                return getViewModelStore();
            case 23:
                return getViewModelFactory();
            case 24:
                return getViewModelStore();
            case 25:
                return getViewModelFactory();
            case 26:
                return getViewModelStore();
            case 27:
                return getViewModelFactory();
            case 28:
                return getViewModelStore();
            // Covers odd values and everything outside 0 to 28, including 29 and negatives.
            default:
                return getViewModelFactory();
        }
    }

    /**
     * invoke calls this only for an even switchId from 0 to 28, but the default branch also
     * returns owner.d(), so a direct call with any switchId gives the same result.
     */
    public final z0_2 getViewModelStore() {
        switch (this.switchId) {
            case 0:
                return this.owner.d();
            case 2:
                return this.owner.d();
            case 4:
                return this.owner.d();
            case 6:
                return this.owner.d();
            case 8:
                return this.owner.d();
            case 10:
                return this.owner.d();
            case 12:
                return this.owner.d();
            case 14:
                return this.owner.d();
            case 16:
                return this.owner.d();
            case 18:
                return this.owner.d();
            case 20:
                return this.owner.d();
            case 22:
                return this.owner.d();
            case 24:
                return this.owner.d();
            case 26:
                return this.owner.d();
            default:
                return this.owner.d();
        }
    }

    /**
     * Every branch, including default, calls owner.h(), so the switchId cases change nothing. A
     * call from invoke for 29 or for -1 returns whatever owner.h() returns, as it does for 1.
     */
    public final d1_2 getViewModelFactory() {
        switch (this.switchId) {
            case 1:
                return this.owner.h();
            case 3:
                return this.owner.h();
            case 5:
                return this.owner.h();
            case 7:
                return this.owner.h();
            case 9:
                return this.owner.h();
            case 11:
                return this.owner.h();
            case 13:
                return this.owner.h();
            case 15:
                return this.owner.h();
            case 17:
                return this.owner.h();
            case 19:
                return this.owner.h();
            case 21:
                return this.owner.h();
            case 23:
                return this.owner.h();
            case 25:
                return this.owner.h();
            case 27:
                return this.owner.h();
            default:
                return this.owner.h();
        }
    }
}
