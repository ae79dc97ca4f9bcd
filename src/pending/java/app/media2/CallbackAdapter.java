/*
 * Completes a callback according to kind. Kind 0 forwards the value to a listener held in target,
 * and kind 1 hands the result to a b5_2 target. Any other kind treats target as a String key: it
 * takes that key's listener list out of the shared pending map and notifies every listener in it.
 */
package app.media2;

import c1.b0_2;

import com.google.android.gms.internal.measurement.b5_2;

import java.util.ArrayList;

public final class CallbackAdapter implements y4.a_2 {
    public final int kind;
    public Object target;

    public CallbackAdapter() {
        this.kind = 0;
    }

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void complete(v4.d_2 result) {
        switch (this.kind) {
            case 1:
                // A null result is replaced by a v4.d_2 built with -3, so the target never
                // receives null.
                if (result == null) {
                    result = new v4.d_2(-3);
                }
                ((b5_2) this.target).a0(result);
                return;
            default:
                Object obj = v4.e_2.c;
                ArrayList arrayList;
                synchronized (obj) {
                    b0_2 pending = v4.e_2.d;
                    // The list is removed while the lock is held, so only one completion for a key
                    // gets it; a later one finds no list and returns.
                    arrayList = (ArrayList) pending.get((String) this.target);
                    if (arrayList == null) {
                        return;
                    }
                    pending.remove((String) this.target);
                }
                // Listeners are notified outside the lock
                for (int i = 0; i < arrayList.size(); i++) {
                    ((y4.a_2) arrayList.get(i)).accept(result);
                }
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Fails with "Listener is not set." when kind 0 has a null target.
                kotlin.jvm.internal.Intrinsics.checkNotNull((y4.a_2) this.target, "Listener is not set.");
                ((y4.a_2) this.target).accept(obj);
                return;
            case 1:
                complete((v4.d_2) obj);
                return;
            default:
                complete((v4.d_2) obj);
                return;
        }
    }
}
