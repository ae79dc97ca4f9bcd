package app.ui.routing;

import fn.n_2;

import kotlin.jvm.internal.Lambda;

import sm.s_2;

import z1.q_2;

/**
 * Stateless content that only skips its group; the shared INSTANCE is enough.
 */
public final class SkippableLambda extends Lambda implements n_2 {

    public static final SkippableLambda INSTANCE = new SkippableLambda(2);

    public SkippableLambda(int i10) {
        super(i10);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        z1.m_2 composer = (z1.m_2) obj;
        // Nothing changed: skip the group when the composer allows it.
        if ((((Number) obj2).intValue() & 11) == 2) {
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.B()) {
                composerImpl.P();
            }
        }
        return s_2.a;
    }
}
